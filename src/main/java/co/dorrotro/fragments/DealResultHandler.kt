/*
 * Starts the basket deal update in the background only when the handler is enabled and the dialog
 * result is Proceed; otherwise, or when the fragment has no worker, the modified deal is dropped.
 */
package co.dorrotro.fragments

import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog
import app.sysabex.BasketDealThunk

class DealResultHandler(private val enabled: Boolean, private val fragment: BasketFragment): (DealDiscountItemDialog.DealCallbackResult, DiscountModel) -> Unit {
    override fun invoke(dealCallbackResult: DealDiscountItemDialog.DealCallbackResult, modifiedDeal: DiscountModel) {
        if (enabled && dealCallbackResult == DealDiscountItemDialog.DealCallbackResult.Proceed) {
            if (fragment.worker != null)
                fragment.worker!!.executeInBackground(BasketDealThunk(1, modifiedDeal, fragment))
        }
    }
}
