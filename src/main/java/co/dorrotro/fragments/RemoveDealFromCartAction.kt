/*
 * Removes one activated deal from the basket cart, keeps that deal's added-to-cart counter in
 * step, saves the cart, and then posts a main-thread ActionFunction on the basket fragment.
 * Exceptions are swallowed, so a failure leaves the cart as far as it got and skips the posted
 * action.
 */
package co.dorrotro.fragments

import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel

class RemoveDealFromCartAction(private val action: EventManager.RemoveDealFromCartAndUpdateIt, private val fragment: BasketFragment) : () -> Unit {
    override fun invoke(): Unit {
        // If reading the wrapper throws, nothing is changed or posted.
        val dealWrapper = try {
            action.dealWrapper
        } catch (colorStart: Exception) {
            return
        }
        val basketFragment = fragment
        try {
            if (dealWrapper != null && dealWrapper.isActivatedDealObject) {
                val deal = dealWrapper.dealObject
                val servicesModel = basketFragment.servicesModel
                val iterator = servicesModel.cart.iterator()
                // Index of the first cart item holding this deal, or -1
                var removedItemIndex = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        removedItemIndex = -1
                        break
                    }
                    val next = iterator.next()
                    // Matching uses equals on the deal object. For a cart of [A, deal, deal] the
                    // index is 1, so only the first copy is removed.
                    if (next.isActivatedDealObject && next.dealObject.equals(deal)) {
                        break
                    }
                    removedItemIndex++
                }
                if (removedItemIndex > -1) {
                    val dealId = deal?.id ?: ""
                    val iterator2 = ServicesModel.instance().dealsAndDiscounts.iterator()
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break
                        }
                        val next = iterator2.next()
                        if (next.id == dealId) {
                            next.totalDealsAddedToCart = next.totalDealsAddedToCart - 1
                            break
                        }
                    }
                    servicesModel.cart.removeAt(removedItemIndex)
                    servicesModel.saveCartToStorage(basketFragment.requireContext().applicationContext)
                }
            }
            // This is posted even when the wrapper is null, is not an activated deal, or is not
            // found in the cart.
            basketFragment.worker?.executeInMainThread(ActionFunction(basketFragment, 0))
        } catch (archivedCompanionClass: Exception) {
        }
    }
}
