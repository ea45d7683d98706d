/*
 * Routes a click to one of two actions chosen by the type code given at construction: code 0
 * reports a bundle change for a deal to the tab handler, and any other code cancels and closes a
 * full-name dialog.
 */
package app.sysabex

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.libs.alertdialog.FullNameDialog
import co.dorrotro.utils.CommonUtils

class ActionClickListener(private val type: Int, private val handler: Any, private val deal: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // The handler, and the deal for code 0, are untyped, so each branch casts them; a
            // mismatched pairing fails at the cast.
            0 -> (handler as TabHandler).run {
                val bundleFlag = CommonUtils.isNotNullOrEmpty(pageKey)
                clickListener.onBundleChanged(this, deal as DiscountModel?, bundles, pageKey, bundleFlag)
            }

            else -> {
                (handler as FullNameDialog.CancelListener).onClick()
                (deal as FullNameDialog).dismiss()
            }
        }
    }
}
