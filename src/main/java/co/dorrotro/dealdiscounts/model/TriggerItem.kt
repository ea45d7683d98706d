/*
 * Gson-mapped, serializable trigger record with optional id, label and quantity. The quantity
 * field is private, so callers read it only through getQuantity.
 */
package co.dorrotro.dealdiscounts.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TriggerItem(@SerializedName("id") val id:String? = null,
                       @SerializedName("label") val label:String? = null,
                       @SerializedName("quantity") private val quantity:Int?=null) : Serializable {

    // A missing quantity counts as one
    fun getQuantity(): Int = quantity ?: 1

}
