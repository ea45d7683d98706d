/*
 * Gson-mapped, serializable store record with an optional id and label, both null by default.
 */
package co.dorrotro.dealdiscounts.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Store(@SerializedName("id") val id:String? = null,
                 @SerializedName("label") val label:String? = null) : Serializable
