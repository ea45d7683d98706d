/*
 * Gson model for the exchange data: the base and quote currencies and the rate. Kotlin
 * construction with no arguments gives empty currency objects and a null rate, and toString labels
 * the output Data.
 */
package currency

import co.dorrotro.dualCurrency.BaseCurrency
import com.google.gson.annotations.SerializedName

data class ExchangeData (
    @SerializedName("baseCurrency"  ) var baseCurrency  : BaseCurrency?  = BaseCurrency(null, null, null, null, null),
    @SerializedName("quoteCurrency" ) var quoteCurrency : QuoteCurrency? = QuoteCurrency(),
    @SerializedName("exchangeRate"  ) var exchangeRate  : Double?        = null,
) {
    override fun toString(): String {
        return "Data(baseCurrency=$baseCurrency, quoteCurrency=$quoteCurrency, exchangeRate=$exchangeRate)"
    }
}
