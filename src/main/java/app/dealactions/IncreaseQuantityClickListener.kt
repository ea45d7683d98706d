/*
 * Raises a product's count by one in the deal dialog unless the dialog's total has reached the
 * deal's cap, then redraws the label, buttons and list.
 */
package app.dealactions

import android.view.View
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog
import co.dorrotro.pojos.services.MenuItemObject

/** Plus of a discounted product: one more of it, up to the deal's cap. */
class IncreaseQuantityClickListener(
    private val dialog: DealDiscountItemDialog,
    private val product: MenuItemObject,
    private val adapter: DealDiscountItemDialog.DiscountedProductsAdapter,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null cap counts as 0, so every tap is refused. With a cap of 3 and selectedCount 3,
        // the tap returns before anything changes.
        if (dialog.selectedCount >= (dialog.discountDeal.discountProductCapLimit ?: 0)) return
        product.itemsOrdered = product.itemsOrdered + 1
        // The total rises together with the product count, which keeps the cap check in step.
        dialog.selectedCount++
        dialog.updateQuantityLabel()
        dialog.updateActionButtons()
        adapter.notifyDataSetChanged()
    }
}
