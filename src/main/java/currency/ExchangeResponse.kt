/*
 * Gson model that wraps an optional message and the exchange data. toString prints the top-level
 * rate and the base and quote currency rates, showing null for any level that is missing.
 */
package currency

import com.google.gson.annotations.SerializedName

data class ExchangeResponse (
    @SerializedName("message") var message: String? = null,
    @SerializedName("data" ) var data    : ExchangeData? = null
) {
    override fun toString(): String {
        val exchangeRate                  = data?.exchangeRate
        val baseCurrencyExchangeRate   = data?.baseCurrency?.getExchangeRate()
        val quoteCurrencyExchangeRate   = data?.quoteCurrency?.exchangeRate
        return "exchangeRate = $exchangeRate  | baseCurrencyExchange $baseCurrencyExchangeRate | quoteCurrencyExchangeRate $quoteCurrencyExchangeRate"
    }
}
