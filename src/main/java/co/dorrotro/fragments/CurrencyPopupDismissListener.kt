/*
 * When the currency popup closes, sets the choose-currency button's icon back to a fixed drawable
 * resource.
 */
package co.dorrotro.fragments

import android.widget.PopupWindow

import androidx.core.content.res.ResourcesCompat

class CurrencyPopupDismissListener(val fragment: CheckoutFragment) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val button = fragment.binding.usdChangeContainer!!.buttonChooseCurrency
        button.icon = ResourcesCompat.getDrawable(
            fragment.resources,
            2131231463,
            null
        )
    }
}
