/*
 * A callback that permanently dismisses the WorkerDialog and then opens a DealDiscountItemDialog
 * for the discount from the basket fragment, with a DealResultHandler that uses the same expanded
 * flag.
 */
package co.dorrotro.fragments

import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog
import app.sysabex.WorkerDialog

class ShowDealDiscountAction(
    val presenter: WorkerDialog,
    val discount: DiscountModel?,
    val basketFragment: BasketFragment,
    val enabled: Boolean,
    val expanded: Boolean,
) : () -> Unit {
    override fun invoke() {
        presenter.dismissPermanently()
        basketFragment.apply {
            // worker and discount must not be null and the fragment must be attached, or this
            // throws.
            DealDiscountItemDialog(
                requireContext(),
                worker!!,
                enabled,
                discount!!,
                expanded,
                false,
                onResult = DealResultHandler(expanded, fragment = this),
            ).show()
        }
    }
}
