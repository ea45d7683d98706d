/*
 * Finds the first commission-on-international-cards basket row among the product adapter's items.
 * It then shows that row's label with the commission formatted as LBP; without such a row the
 * click does nothing.
 */
package app.callbacks

import android.view.View
import app.ui.adapters.ProductAdapter
import co.dorrotro.ui.model.BasketItem
import co.dorrotro.utils.Utilities

/** Info button of the international-card commission row: explains the commission. */
class AdapterClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = target as ProductAdapter
        val item = adapter.items.filterIsInstance<BasketItem>()
            .firstOrNull { it.itemViewType == BasketItem.COMMISSION_ON_INTERNATIONAL_CARDS } ?: return
        Utilities.showMessageDialog(item.label, Utilities.formatCurrency(adapter.context, item.commissionOnInternationalCards, "LBP", true))
    }
}
