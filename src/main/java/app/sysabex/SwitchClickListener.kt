/*
 * Click handler chosen by kind. Kind 0 reports a deal viewed to the TabHandler's click listener;
 * any other kind hides an AddressListDialog and then passes second to its onItemSelected callback
 * if one is set.
 */
package app.sysabex

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.libs.alertdialog.AddressListDialog

class SwitchClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.kind) {
            0 -> {
                val tabHandler = this.first as TabHandler
                tabHandler.clickListener.onDealViewed(tabHandler, this.second as DiscountModel)
            }
            else -> {
                val dialog = this.first as AddressListDialog
                dialog.hide()
                val sel = dialog.onItemSelected
                // second!! is evaluated only when a callback exists, so a null second throws only
                // in that case.
                sel?.invoke(this.second!!)
                return
            }
        }
    }
}
