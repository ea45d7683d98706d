/*
 * Gson model of the quote currency. Every field is nullable and defaults to null, and
 * buildResponse fills it as US dollars with the rate 1.0.
 */
package currency

import com.google.gson.annotations.SerializedName

data class QuoteCurrency (
    @SerializedName("name"          ) var name          : String?  = null,
    @SerializedName("iso"           ) var iso           : String?  = null,
    @SerializedName("exchangeRate"  ) var exchangeRate  : Double?  = null,
    @SerializedName("symbol"        ) var symbol        : String?  = null,
    @SerializedName("hideDecimals"  ) var hideDecimals  : Boolean? = null,
)
