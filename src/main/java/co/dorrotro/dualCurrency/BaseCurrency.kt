/*
 * Holds one currency record that Gson fills from the JSON keys named in the field annotations;
 * only the rate and ISO code can be read.
 */
package co.dorrotro.dualCurrency

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

class BaseCurrency(
    @field:JsonField("name")
    private var name: String?,
    @field:JsonField("iso")
    private var iso: String?,
    @field:JsonField("exchangeRate")
    private var exchangeRate: Double?,
    @field:JsonField("symbol")
    private var symbol: String?,
    @field:JsonField("hideDecimals")
    private var hideDecimals: Boolean?
) : Serializable {

    /**
     * May be null, so callers must check before using it.
     */
    fun getExchangeRate() = exchangeRate

    fun getIso() = iso
}
