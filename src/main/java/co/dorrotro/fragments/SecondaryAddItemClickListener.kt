package co.dorrotro.fragments

import android.view.View

/** Add button of the product screen's second (sticky) layout: puts the chosen quantity in the cart. */
class SecondaryAddItemClickListener(private val fragment: ProductFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view plays no part; each tap calls addToCart once.
        fragment.addToCart()
    }
}
