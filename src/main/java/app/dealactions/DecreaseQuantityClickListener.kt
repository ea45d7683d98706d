/*
 * Lowers a discounted product's count by one inside the deal dialog, then redraws the dialog's
 * label, buttons and list.
 */
package app.dealactions

import android.view.View
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog
import co.dorrotro.pojos.services.MenuItemObject

/** Minus of a discounted product: one less of it. */
class DecreaseQuantityClickListener(
    private val dialog: DealDiscountItemDialog,
    private val product: MenuItemObject,
    private val adapter: DealDiscountItemDialog.DiscountedProductsAdapter,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A product already at zero is left alone, so its count never goes negative.
        if (product.itemsOrdered <= 0) return
        product.itemsOrdered = product.itemsOrdered - 1
        // selectedCount is the dialog's total across products; it is lowered only while above
        // zero.
        if (dialog.selectedCount > 0) dialog.selectedCount--
        dialog.updateQuantityLabel()
        dialog.updateActionButtons()
        adapter.notifyDataSetChanged()
    }
}
