/*
 * Handles the outcome of the breast cancer awareness products dialog for a basket screen. On Done,
 * each returned item is added to the cart. Any other result only records that the dialog was
 * shown.
 */
package co.dorrotro.fragments

import co.dorrotro.cancerawarness.BreastCancerAwarnessProductsDialog
import co.dorrotro.pojos.services.MenuItemObject
import kotlin.jvm.functions.Function2

class CallbackResultHandler(private val basketFragment: BasketFragment): (BreastCancerAwarnessProductsDialog.CallbackResult, List<*>?) -> Unit {
    override fun invoke(result: BreastCancerAwarnessProductsDialog.CallbackResult, data: List<*>?) {
        basketFragment.let {
            if (result == BreastCancerAwarnessProductsDialog.CallbackResult.Done) {
                // Done with a null list adds nothing. Each element must be a MenuItemObject, or
                // the cast throws partway through the loop.
                data?.let {
                    for (item in it) {
                        basketFragment.servicesModel.addToCart(basketFragment.requireContext(), item as MenuItemObject)
                    }
                }
            } else {
                // Only a non-Done result sets this flag; the Done path leaves it unchanged.
                basketFragment.servicesModel.breastCancerDialogShwon = true
            }
        }
    }
}
