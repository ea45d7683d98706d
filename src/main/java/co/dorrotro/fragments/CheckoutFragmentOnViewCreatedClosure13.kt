/*
 * Turns an exchange response plus an inventory flag into the text and visibility of the checkout's
 * upper info view, with the shared ServicesModel inventory value as a second gate.
 */
package co.dorrotro.fragments

import android.view.View
import android.widget.TextView
import co.dorrotro.R
import co.dorrotro.ui.model.ServicesModel
import kotlin.math.roundToInt
import currency.ExchangeResponse
import kotlin.jvm.internal.FunctionReferenceImpl

// Shows the exchange rate line above the checkout while inventory is on; hides it otherwise.
internal class CheckoutFragmentOnViewCreatedClosure13(
    arity: Int,
    private val boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : Function1<Pair<ExchangeResponse?, Boolean>, Unit> {

    override fun invoke(p1: Pair<ExchangeResponse?, Boolean>): Unit {
        val response = p1.first
        val hasInventory = p1.second
        val receiver = boundReceiver as CheckoutFragment
        // Both the pair's flag and the LiveData value must be true; a null LiveData value counts
        // as false and hides the bar.
        if (hasInventory &&
            ServicesModel.instance().inventoryLiveData.value == true
        ) {
            // A null response or null data leaves the bar's visibility and text as they were.
            if (response != null) {
                val data = response.data
                if (data != null) {
                    val base = data.baseCurrency
                    val baseExchangeRate = if (base != null) base.getExchangeRate() else null
                    // Rates are rounded to whole numbers, e.g. 14.6 becomes 15 and 2.5 becomes 3.
                    val rate: Int? = if (baseExchangeRate != null) baseExchangeRate.roundToInt() else null

                    val quote = data.quoteCurrency
                    val quoteExchangeRate = if (quote != null) quote.exchangeRate else null
                    val quoteRate: Int? = if (quoteExchangeRate != null) quoteExchangeRate.roundToInt() else null

                    val quoteCurrencyIso = data.quoteCurrency?.iso
                    val baseCurrencyIso = data.baseCurrency?.getIso()
                    // Quote side first, e.g. quote rate 1.0 and base rate 14.6 give "1 <quote iso>
                    // = 15 <base iso>".
                    val label = "$quoteRate ${quoteCurrencyIso} = $rate $baseCurrencyIso"

                    val priceLabel = receiver.binding.upperInfoViewCheckout.findViewById<TextView>(R.id.currencyConvertedPriceCheckoutLabel)
                    priceLabel.setText(label)
                    receiver.binding.upperInfoViewCheckout.setVisibility(View.VISIBLE)
                }
            }
        } else {
            receiver.binding.upperInfoViewCheckout.setVisibility(View.GONE)
        }
        return Unit
    }
}
