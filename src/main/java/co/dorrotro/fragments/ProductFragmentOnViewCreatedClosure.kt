/*
 * Shows or hides the product screen's exchange-rate banner from a pair of an optional
 * ExchangeResponse and a Boolean flag.
 */
package co.dorrotro.fragments

import android.view.View
import android.widget.TextView
import co.dorrotro.ui.model.ServicesModel
import currency.ExchangeData as ExchangeRateRequest
import currency.ExchangeResponse
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.roundToInt

internal class ProductFragmentOnViewCreatedClosure(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : Function1<Pair<ExchangeResponse?, Boolean>, Unit> {
    override fun invoke(p1: Pair<ExchangeResponse?, Boolean>) {
        val fragment = receiver as ProductFragment
        val exchangeResponse: ExchangeResponse? = p1.first
        // The banner is hidden unless the flag is true and inventoryLiveData holds true. When both
        // hold but the response or its data is null, the banner keeps its current visibility.
        if (p1.second && ServicesModel.instance().inventoryLiveData.value == true) {
            if (exchangeResponse != null) {
                val data: ExchangeRateRequest = exchangeResponse.data ?: return
                // Both rates are rounded to whole numbers. For example, a quote rate of 3.6 and a
                // base rate of 1.0 give the text 4, quote iso, = 1, base iso.
                val fromValue: Int? =
                    data.baseCurrency?.getExchangeRate()?.let { it.roundToInt() }
                val toValue: Int? =
                    data.quoteCurrency?.exchangeRate?.let { it.roundToInt() }
                val text: String =
                    "$toValue ${data.quoteCurrency?.iso} = $fromValue ${data.baseCurrency?.getIso()}"
                fragment.binding.upperInfoView.findViewById<TextView>(2131428281).text =
                    text
                fragment.binding.upperInfoView.visibility = View.VISIBLE
            }
        } else {
            fragment.binding.upperInfoView.visibility = View.GONE
        }
    }
}
