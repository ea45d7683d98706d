package co.dorrotro.dealdiscounts.model

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

data class TriggerItem(@b_2("id") val id:String? = null,
                       @b_2("label") val label:String? = null,
                       @b_2("quantity") private val quantity:Int?=null) : Serializable {

    // A missing quantity counts as one
    fun getQuantity(): Int = quantity ?: 1

}
