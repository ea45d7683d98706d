package app.dealactions

import android.view.View
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog

/** Secondary button of the deal dialog: clears the chosen products, or skips the deal when nothing is chosen. */
class SecondaryButtonClickListener(private val dialog: DealDiscountItemDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A read-only dialog ignores this button entirely.
        if (dialog.readOnly) return
        // Clearing happens only when something is chosen and skipping isn't allowed; otherwise the
        // same button skips the deal.
        if (dialog.discountDeal.isChoiceOrDiscount() && dialog.selectedCount > 0 && !dialog.skipAllowed) {
            dialog.discountDeal.discountedProducts.forEach { it.itemsOrdered = 0 }
            dialog.selectedCount = 0
            dialog.updateQuantityLabel()
            dialog.updateActionButtons()
            dialog.discountedProductsAdapter.notifyDataSetChanged()
        } else {
            // The result is set before dismiss() because the dismiss listener reads it.
            dialog.callbackResult = DealDiscountItemDialog.DealCallbackResult.Skip
            dialog.dismiss()
        }
    }
}
