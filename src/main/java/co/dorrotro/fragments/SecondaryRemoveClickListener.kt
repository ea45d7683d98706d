package co.dorrotro.fragments

import android.view.View

/** Minus button of the product screen's second (sticky) layout: one less of the product. */
class SecondaryRemoveClickListener(private val fragment: ProductFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // [kind] plays no part; this behaves exactly like [RemoveClickListener].
        fragment.removeFromCart()
    }
}
