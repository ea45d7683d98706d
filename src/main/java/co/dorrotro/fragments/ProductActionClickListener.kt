package co.dorrotro.fragments

import android.view.View

/** Plus button of the product screen's second (sticky) layout: one more of the product. */
class ProductActionClickListener(private val fragment: ProductFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // [kind] and the clicked view play no part; each click calls increaseQuantity once.
        fragment.increaseQuantity()
    }
}
