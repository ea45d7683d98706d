package callbacks

import android.view.View
import co.dorrotro.fragments.BannerFragment

/** The banner's product list is filled: the wait dialog closes and the list shows. */
class ListRefreshCallback(private val fragment: BannerFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.progressDialog.dismiss()
        // If the list view is gone, only the dialog closes.
        fragment.productListView?.visibility = View.VISIBLE
    }
}
