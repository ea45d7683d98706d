/*
 * Shows or hides the basket's exchange-rate banner when an exchange response and a
 * currency-changed flag arrive as a pair. The fragment reference is held as Any and cast to
 * BasketFragment on every call.
 */
package co.dorrotro.fragments

import android.view.View
import android.widget.TextView
import co.dorrotro.R
import co.dorrotro.ui.model.ServicesModel
import kotlin.math.roundToInt as convert
import currency.ExchangeResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BasketFragmentOnViewCreatedClosure5(
  arity: Int,
  private val receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : Function1<Pair<ExchangeResponse?, Boolean>, Unit> {
  override fun invoke(p0: Pair<ExchangeResponse?, Boolean>) {
    val receiver = this.receiver as BasketFragment
    val exchangeResponse = p0.first
    val isCurrencyChanged = p0.second
    // The banner is shown only when the flag is true and the inventory live data holds true;
    // otherwise it is hidden. If the flag is true but data is null, visibility is left unchanged.
    if (isCurrencyChanged && ServicesModel.instance().inventoryLiveData.value == true) {
      exchangeResponse?.data?.let {
        // Rates are rounded to whole numbers through the roundToInt alias: a quote rate of 1.4 and
        // a base rate of 3.67 become "1 X = 4 Y". A missing rate or ISO code appears as "null"
        // through string templating.
        val baseRate = it.baseCurrency?.getExchangeRate()?.convert()
        val quoteRate = it.quoteCurrency?.exchangeRate?.convert()
        val quoteIso = it.quoteCurrency?.iso
        val baseIso = it.baseCurrency?.getIso()
        val exchangeText = "$quoteRate $quoteIso = $baseRate $baseIso"
        val txt = receiver.binding.upperInfoView.findViewById<TextView>(R.id.exchangeRate)
        txt.text = exchangeText
        receiver.binding.upperInfoView.visibility = View.VISIBLE
      }
    } else {
      receiver.binding.upperInfoView.visibility = View.GONE
    }

  }
}
