package app.dealactions

import android.view.View
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.libs.alertdialog.ContactUsSheet

/** Click listener shared by several screens; [type] is the place that creates it. */
class DealClickDispatcher(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Clicking plus runs the plus button's own handling, so "add" and plus always act the
            // same.
            0 -> // DealDiscountItemDialog: "add" of a product row is its first plus
                (target as DealDiscountItemDialog.DiscountedProductsAdapter.ProductViewHolder).plusButton.performClick()
            else -> { // ProfileFragment: contact sheet
                val fragment = target as ProfileFragment
                // parentFragmentManager throws if the fragment is not attached when the click
                // arrives.
                ContactUsSheet().show(fragment.parentFragmentManager, "ContactUsSheet")
            }
        }
    }
}
