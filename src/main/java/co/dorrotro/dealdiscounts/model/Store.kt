package co.dorrotro.dealdiscounts.model

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

data class Store(@b_2("id") val id:String? = null,
                 @b_2("label") val label:String? = null) : Serializable
