/*
 * Callable object bound to a DealDiscountFragment that handles an exchange-rate response. It
 * writes the formatted rate into the fragment's upperInfoView, following the same rules as the
 * activity handler.
 */
package co.dorrotro.dealdiscounts

import android.widget.TextView
import androidx.core.view.isVisible
import co.dorrotro.R
import currency.ExchangeResponse
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.roundToInt

internal class DealDiscountFragmentInitOnInventoryAvailableClosure2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Pair<ExchangeResponse?, Boolean>, Any?> {
    /**
     * On success, the rates are rounded to whole numbers and missing values print as "null". A
     * success with null data changes nothing, and a failure hides the panel.
     */
    override fun invoke(responsePair: Pair<ExchangeResponse?, Boolean>) {
        val fragment = receiver as DealDiscountFragment

        val (data, success) = responsePair
        if (success) {
            data?.data?.let {
                val fromRate = it.baseCurrency?.getExchangeRate()?.let { rate -> rate.roundToInt() }
                val toRate = it.quoteCurrency?.exchangeRate?.let { rate -> rate.roundToInt() }
                val fromCurrency = it.quoteCurrency?.iso
                val toCurrency = it.baseCurrency?.getIso()
                val exchangeRateText = "$toRate $fromCurrency = $fromRate $toCurrency"

                val child = fragment.dealBinding.upperInfoView.findViewById<TextView>(R.id.exchangeRateText)
                child?.text = exchangeRateText
                fragment.dealBinding.upperInfoView.isVisible = success
            }
        } else {
            fragment.dealBinding.upperInfoView.isVisible = false
        }
    }
}
