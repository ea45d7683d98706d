package co.dorrotro.fragments

import android.widget.PopupWindow

import compat.ResourceHelper

class CurrencyPopupDismissListener(val fragment: CheckoutFragment) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val button = fragment.binding.usdChangeContainer.buttonChooseCurrency
        button.icon = ResourceHelper.DrawableLoader.load(
            fragment.resources,
            2131231463,
            null
        )
    }
}
