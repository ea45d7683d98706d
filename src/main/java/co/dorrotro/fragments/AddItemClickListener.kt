package co.dorrotro.fragments

import android.view.View

/** Add button of the product screen: puts the chosen quantity in the cart. */
class AddItemClickListener(private val fragment: ProductFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view may be null and is not used.
        fragment.addToCart()
    }
}
