/*
 * Represents a wallet balance in one currency and turns it into display text and simple checks.
 * formatAmount takes its currency label from formatCurrencySymbol, falling back to a country-based
 * default, and hands number formatting to Utilities.getCurrencyFormat. hasAmount reuses the same
 * label to set the minimum balance that counts.
 */
package co.dorrotro.pojos

import android.content.Context

import currency.CurrencyRates

import co.dorrotro.R
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities

import java.io.Serializable

data class WalletAccount(
    var currencyIso: String? = null,
    var currencySymbol: String? = null,
    var amount: Double? = null,
    var hideDecimals: Boolean = false
) : Serializable {


    /**
     * Marked transient, so Java serialization skips it and it reads false after deserializing;
     * WalletDeduction scans wallets for this flag.
     */
    @Transient
    var isPrimaryWallet: Boolean = false

    fun amount(): Double {
        return amount ?: 0.0
    }

    fun formatAmount(context: Context): String {

        val amount: Double = this.amount ?: 0.0
        var currency: String? = formatCurrencySymbol()
        if (currency == null) {
            currency =
                if (CountryManager.usesLocalCurrency()) {
                    context.getString(R.string.currency_ghana)
                } else {
                    "LBP"
                }
        }
        val numberFormat = Utilities.getCurrencyFormat(
            context,
            currency,
            ServicesModel.instance().hideDecimals(context, currency),
            false
        )
        return numberFormat.format(amount)
    }

    fun formatCurrencySymbol(): String? {
        return if (CurrencyRates.isLebanesePound(currencyIso)) currencyIso else currencySymbol
    }

    fun hasAmount(): Boolean {
        return if (this.amount == null) {
            false
        } else {
            val currency = this.formatCurrencySymbol()
            // When decimals are hidden for a currency that isLebanesePound accepts, the balance
            // must exceed 1 (0.5 gives false); otherwise any value above 0 counts.
            val hide = CurrencyRates.isLebanesePound(currency) && this.hideDecimals
            if (hide) {
                this.amount!! > 1
            } else {
                this.amount!! > 0
            }
        }
    }

    fun hasSameCurrency(currencyIso: String?): Boolean {
        // A null own currencyIso never matches; otherwise the match ignores case, so "usd" matches
        // "USD".
        return this.currencyIso != null && this.currencyIso.equals(currencyIso, ignoreCase = true)
    }
}
