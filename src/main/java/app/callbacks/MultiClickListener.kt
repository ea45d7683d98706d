/*
 * Routes one click to one of four hosts, selected by type: adding a payment method, opening a
 * banner, picking a gender, or confirming the basket. Each branch casts target to the type it
 * expects, so a wrong type and target pairing throws ClassCastException.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.adapters.BasketAdapter
import co.dorrotro.showConfirmDialog
import co.dorrotro.R
import co.dorrotro.activities.MyPaymentMethodsActivity
import co.dorrotro.fragments.GenderSelectionListener
import co.dorrotro.fragments.UserDetailsSheet
import co.dorrotro.pojos.BannerDto
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.PaymentService
import co.dorrotro.utils.Utilities

class MultiClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            0 -> {// MyPaymentMethodsActivity
                target as MyPaymentMethodsActivity
                // With dual currency enabled, the currency type dialog opens first; otherwise the
                // gateway picker opens, and PaymentGatewaySelector launches whichever gateway is
                // chosen.
                if (target.servicesModel.enableDualCurrency) {
                    target.currencyTypeSelectionDialog.show()
                } else {
                    PaymentService.creditCardDialog(
                        target,
                        target.servicesModel.paymentGatewayNames,
                        PaymentGatewaySelector(target)
                    )
                }
            }
            1 -> {// BannerDto
                target as BannerDto
                // Logged-out users are sent to login instead of seeing the banner.
                if (Utilities.isLoggedIn())
                    EventManager.getInstance().displayBanner(target)
                else
                    EventManager.getInstance().login(false)
            }
            2 -> {//UserDetailsSheet
                target as UserDetailsSheet
                // Hides the keyboard before the dialog appears, and the picked entry from
                // genderOptions is reported to GenderSelectionListener.
                Utilities.hideKeyboard(target.requireActivity())
                val builder = AlertDialog.Builder(target.requireActivity())
                val title = target.getString(R.string.gender_title)
                builder.setTitle(title)
                val options = target.genderOptions
                builder.setItems(options, GenderSelectionListener(target))
                val dialog = builder.create()
                dialog.show()
            }
            else -> {// BasketAdapter
                // Any type other than 0, 1 or 2 lands here.
                target as BasketAdapter
                showConfirmDialog(target.context)
            }
        }
    }
}
