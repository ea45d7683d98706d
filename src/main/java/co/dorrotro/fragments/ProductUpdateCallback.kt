/*
 * Reacts to a cart update from a product screen. On success, it refreshes the product's buttons,
 * the cart and that product's grid item. It then returns to the grid if popToGrid was set. A
 * failure does nothing.
 */
package co.dorrotro.fragments

import co.dorrotro.MainActivity
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ViewRouter

class ProductUpdateCallback(private val fragment: ProductFragment, private val popToGrid: Boolean) :
        ProductFragment.AddToCartCallback {
    override fun onCartUpdated(success: Boolean) {
        if (success) {
            fragment.updateButtons()
            EventManager.getInstance().updateCart()
            EventManager.getInstance().updateGridItem(fragment.product.id)
            if (popToGrid)
                // A null activity is passed on as null, but an activity that is not a MainActivity
                // makes the cast throw.
                ViewRouter.getInstance().popToGrid(fragment.getActivity() as MainActivity?)
        }
    }
}
