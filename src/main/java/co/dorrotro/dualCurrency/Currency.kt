/*
 * A mutable, serializable currency value whose display label depends on its ISO code.
 */
package co.dorrotro.dualCurrency

import androidx.annotation.Keep
import currency.CurrencyRates
import java.io.Serializable

@Keep
data class Currency(
    var name: String? = null,
    var iso: String? = null,
    var exchangeRate: Double? = null,
    var symbol: String? = null,
    var hideDecimals: Boolean? = null
) : Serializable {
    /**
     * Shows the ISO code instead of the symbol when CurrencyRates.isLebanesePound accepts it;
     * either result may be null.
     */
    fun formatCurrencySymbol(): String? {
        return if(CurrencyRates.isLebanesePound(iso))
            iso
        else
            symbol
    }
}
