/*
 * Gson-mapped, serializable record of one discount entry: an optional id, label and quantity, each
 * defaulting to null.
 */
package co.dorrotro.dealdiscounts.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DiscountItem(@SerializedName("id") val id:String? = null,
                        @SerializedName("label") val label:String? = null,
                        @SerializedName("quantity") val quantity:Int?=null) : Serializable
