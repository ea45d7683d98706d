package callbacks

import android.view.View
import co.dorrotro.fragments.ProductFragment

/** Plus button of the product screen: one more of the product. */
class AddClickListener(private val fragment: ProductFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each tap calls increaseQuantity once, whatever kind is.
        fragment.increaseQuantity()
    }
}
