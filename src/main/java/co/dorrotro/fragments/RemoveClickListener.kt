package co.dorrotro.fragments

import android.view.View

/** Minus button of the product screen: one less of the product. */
class RemoveClickListener(private val fragment: ProductFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // [kind] plays no part; this does the same as the sticky layout's minus button.
        fragment.removeFromCart()
    }
}
