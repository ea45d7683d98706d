/*
 * Forwards a click as onDealConfirmed with true, the deal and its position, plus a completion
 * lambda that calls UnitThunk's invoke.
 */
package app.sysabex

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel

class DealFilterClickListener(
    val position: Int,
    val tabHandler: TabHandler,
    val deal: DiscountModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        val h = this.tabHandler
        h.clickListener.onDealConfirmed(h, true, this.deal, this.position, { UnitThunk().invoke() })
    }
}
