/*
 * Prepares a ProductListView for display. It sets the layout manager, header text and visibility,
 * and the adapter's display flags, then attaches the adapter and schedules a refresh through
 * Utilities.invalidate with a callback bound to the BannerFragment. The list's flags are read
 * during run, so they must be set beforehand, and the adapter must be non-null or the !! calls
 * throw.
 */
package co.dorrotro.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import callbacks.ListRefreshCallback
import co.dorrotro.R
import co.dorrotro.ui.components.LayoutType
import co.dorrotro.ui.components.ProductListView
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities
import handlers.CallbackRunner
import components.ProductCollectionMenuClickListener

/**
 * Sets up the product list's layout manager, header views and the adapter that holds the product list.
 */
internal class ProductListSetupTask(
	val productList: ProductListView,
	val layoutManager: RecyclerView.LayoutManager,
	val showUnavailable: Boolean,
	val bannerFragment: BannerFragment,
) : Runnable {
	override fun run() {
		productList.recyclerView.layoutManager = layoutManager
		if (productList.nested) {
			productList.recyclerView.isNestedScrollingEnabled = false
		}
		productList.subTitle.text = productList.resources.getText(R.string.our_services)
		// Grid layout hides the title and pads the list 16dp at the top and 80dp at the bottom.
		// Other layouts make the subtitle open the collection menu.
		if (productList.layoutType == LayoutType.GridLayoutType) {
			productList.title.visibility = View.GONE
			productList.subTitle.visibility = View.VISIBLE
			productList.recyclerView.setPadding(
				productList.recyclerView.paddingLeft,
				Utilities.dpToPx(16),
				productList.recyclerView.paddingRight,
				Utilities.dpToPx(80)
			)
		} else {
			productList.subTitle.visibility = View.VISIBLE
			productList.subTitle.setOnClickListener(ProductCollectionMenuClickListener(productList))
		}
		// These later checks override the branch above: showTitles false or hideActionButton hides
		// the subtitle in any layout.
		if (!productList.showTitles) {
			productList.subTitle.visibility = View.GONE
		}
		// The layout type is switched before it is copied into the adapter, so hideText lists
		// render with HorizontalLayoutAltType.
		if (productList.hideText) {
			productList.layoutType = LayoutType.HorizontalLayoutAltType
		}
		productList.adapter!!.layoutType = productList.layoutType
		productList.adapter!!.showDollarSign = CountryManager.SelectedCountryHelper.isLebanon()
		productList.adapter!!.hideDetails = productList.hideText
		// hideThumbnail takes the showUnavailable value that was passed in.
		productList.adapter!!.hideThumbnail = showUnavailable
		if (productList.hideActionButton) {
			productList.subTitle.visibility = View.GONE
		}
		if (productList.hideHeader) {
			productList.layoutHeader.visibility = View.GONE
		} else {
			productList.setTitle("")
		}
		productList.recyclerView.adapter = productList.adapter
		Utilities.invalidate(productList.recyclerView, CallbackRunner(ListRefreshCallback(bannerFragment, 1), 2))
	}

}
