/*
 * Forwards a click to the tab handler's click listener as onDealDismissed with false, passing the
 * handler itself, the deal and the bound position.
 */
package app.sysabex

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel

class DealDeselectClickListener(
    val position: Int,
    val tabHandler: TabHandler,
    val deal: DiscountModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        val h = this.tabHandler
        h.clickListener.onDealDismissed(h, false, this.deal, this.position)
    }
}
