/*
 * A callback holder whose single untyped reference is cast differently for each use. As a dialog
 * confirm listener, it clears the cart, resets the deal counters and refreshes the BasketFragment.
 * As a Volley error listener, it logs the error and shows a short toast on a SettingsActivity.
 */
package app.callbacks

import android.widget.Toast
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.fragments.BasketFragment
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.ui.model.ServicesModel
import com.android.volley.Response
import com.android.volley.VolleyError

class ClearBasketCallback(val fragment: Any?) :
    Response.ErrorListener,
    BaseDialog.ServiceConfirmListener {

    override fun onConfirm(dialog: ServicesAlertDialog) {
        // This only works when fragment is a BasketFragment; any other object throws
        // ClassCastException here.
        val basketFragment = fragment as BasketFragment
        basketFragment.cartManager.clearCart(true)
        BasketFragment.showBasketValueWarning = false

        val dealsModel = ServicesModel.instance().dealsAndDiscounts
        // The counters are reset because the cleared cart no longer holds any deal items.
        dealsModel.forEach { it.totalDealsAddedToCart = 0 }

        basketFragment.refreshBasket()
    }

    override fun onErrorResponse(error: VolleyError) {
        timber.log.Timber.e(error)
        val settingsActivity = fragment as SettingsActivity
        Toast.makeText(settingsActivity, settingsActivity.getString(2132019275), 0).show()
    }
}
