/*
 * Describes an amount taken from one currency's wallet, and converts, formats and totals such
 * amounts. A negative exchange rate means CurrencyRates.rate is used, which is why the companion
 * sums default to -1.0. isPrimaryWalletDeduction reads ServicesModel's shared userWallets list, so
 * its answer depends on that list's contents at call time.
 */
package co.dorrotro.pojos

import android.content.Context

import currency.CurrencyRates

import co.dorrotro.R
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities

import java.io.Serializable

data class WalletDeduction(
    var currencyIso: String? = null,
    var currencySymbol: String? = null,
    var amount: Double? = null,
    var hideDecimals: Boolean = false
) : Serializable {


    fun amount(): Double {
        return amount ?: 0.0
    }


    // A negative exchange rate falls back to the current rate.
    fun convertAmountTOUSD(exchangeRate: Double): Double {
        // Only amounts that isLebanesePound accepts are divided, with a null amount counted as
        // 0.0; for example, 150000 at rate 15000 gives 10.0, while other currencies pass through
        // unchanged.
        return if (CurrencyRates.isLebanesePound(currencyIso))
            this.amount() / (if (exchangeRate < 0) CurrencyRates.rate else exchangeRate)
        else this.amount()
    }

    fun convertAmountToLBP(exchangeRate: Double): Double {
        // Mirrors the USD conversion: only amounts that isUsDollar accepts are multiplied, so 10
        // at rate 15000 gives 150000.
        return if (CurrencyRates.isUsDollar(currencyIso))
            this.amount() * (if (exchangeRate < 0) CurrencyRates.rate else exchangeRate)
        else this.amount()
    }

    fun formatCurrencySymbol(): String? {
        return if (CurrencyRates.isLebanesePound(currencyIso)) currencyIso else currencySymbol
    }

    fun formatDeductionAmount(context: Context): String {
        val amount = this.amount ?: 0.0
        var currency = formatCurrencySymbol()
        if (currency == null) {
            currency =
                if (CountryManager.usesLocalCurrency()) {
                    context.getString(R.string.currency_ghana)
                } else {
                    "LBP"
                }
        }
        val decimalFormat =
            Utilities.getCurrencyFormat(context, currency, ServicesModel.instance().hideDecimals(context, currency), false)
        return decimalFormat.format(amount)
    }

    val isPrimaryWalletDeduction: Boolean
        get() {
            for (walletAccount in ServicesModel.instance().userWallets) {
                if (walletAccount.isPrimaryWallet) {
                    val walletId: String? = walletAccount.currencyIso
                    // Any wallet flagged primary with the same currency, ignoring case, matches; a
                    // null currencyIso is compared as the text "null".
                    if (walletId != null && walletId.equals(this.currencyIso.toString(), true)) {
                        return true
                    }
                }
            }
            return false
        }

    companion object {
        /**
         * Adds the raw amounts with null as 0.0 and no currency conversion; an empty list gives
         * 0.0.
         */
        fun sumOfWalletDeductions(walletDeductions: List<WalletDeduction>): Double {
            var sum = 0.0
            for (walletDeduction in walletDeductions) {
                sum += walletDeduction.amount()
            }
            return sum
        }

        fun sumOfWalletDeductionsInLBP(
            walletDeductions: List<WalletDeduction>,
            exchangeRate: Double = -1.0
        ): Double {
            var sum = 0.0
            for (walletDeduction in walletDeductions) {
                // Each deduction is converted before it is added, so amounts that isUsDollar does
                // not accept are added unchanged.
                sum += walletDeduction.convertAmountToLBP(exchangeRate)
            }
            return sum
        }

        fun sumOfWalletDeductionsInUSD(
            walletDeductions: List<WalletDeduction>,
            exchangeRate: Double = -1.0
        ): Double {
            var sum = 0.0
            for (walletDeduction in walletDeductions) {
                sum += walletDeduction.convertAmountTOUSD(exchangeRate)
            }
            return sum
        }
    }
}
