/*
 * Serves two callbacks by kind, casting owner to the concrete fragment, so kind and fragment must
 * match. Kind 0 fills a store's upper info banner with a rounded exchange-rate line or hides it.
 * Any other kind pulls a base64 voice note out of a parsed map for an order details screen.
 */
package co.dorrotro.fragments

import android.util.Base64
import android.view.View
import android.widget.TextView
import app.ui.base.NavBarFragment
import co.dorrotro.R
import co.dorrotro.dualCurrency.BaseCurrency
import co.dorrotro.utils.Utilities
import com.google.gson.internal.LinkedTreeMap
import currency.ExchangeResponse as DualCurrencyResponse

class CurrencyOrVoiceNoteHandler(
    val owner: NavBarFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The pair holds the exchange response, which may be null, and whether the banner
                // should show.
                val currencyPair = value as Pair<*, *>
                val storeFragment = owner as StoreFragment
                val exchangeRate = currencyPair.first as DualCurrencyResponse? // none once the rates were reset (a country change)
                val showUpperInfoView = currencyPair.second as Boolean
                // When the banner should show but the data or either currency is missing, its
                // visibility is left as it was.
                if (showUpperInfoView) {
                    if (exchangeRate?.data != null) {
                        val currencyBean: BaseCurrency = exchangeRate?.data?.baseCurrency ?: return
                        val exchangeInfo = exchangeRate?.data?.quoteCurrency ?: return

                        // Rates are rounded to whole numbers and a missing rate prints as 0. For
                        // example, a quote rate of 1.0 and a base rate of 3.75 give " 1 <quote
                        // iso> = 4 <base iso>".
                        val rateString = "" + Math.round(currencyBean.getExchangeRate() ?: 0.0)

                        val amountString = "" + Math.round(exchangeInfo.exchangeRate ?: 0.0)

                        val dual_currency = " $amountString ${exchangeInfo.iso} = $rateString ${currencyBean.getIso()}"
                        val upperInfoViewText = storeFragment.binding.upperInfoView.findViewById<TextView>(R.id.upper_info_view_text)

                        upperInfoViewText.setText(dual_currency)
                        storeFragment.binding.upperInfoView.setVisibility(View.VISIBLE)
                    }
                } else {
                    storeFragment.binding.upperInfoView.setVisibility(View.GONE)
                }
            }
            else -> {
                val orderDetailsFragment = owner as OrderDetailsFragment
                // A null result means no voice note could be fetched, so only an error toast is
                // shown.
                if (value == null) {
                    Utilities.showToast(orderDetailsFragment.getString(R.string.voice_note_error))
                } else {
                    val lmp = value as LinkedTreeMap<*, *>
                    val it: Iterable<Map.Entry<*, *>> = lmp.entries
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        val k_char_seq = element.key
                        // Each key must be a CharSequence and is matched case-sensitively. Every
                        // matching entry decodes and toggles, so with two matches the last decoded
                        // bytes remain.
                        if ((k_char_seq as CharSequence).contains("voiceNote", false)) {
                            val base64Audio = element.value as String
                            orderDetailsFragment.voiceNoteBytes = Base64.decode(base64Audio.toByteArray(), Base64.DEFAULT)
                            orderDetailsFragment.toggleVoiceNote()
                        }
                    }
                }
            }
        }
    }
}
