/*
 * On an accepted click, opens the product collection for the list's activity, passing every
 * adapter item cast to MenuItemObject along with the list's collectionData. The adapter must be
 * set and hold only that type.
 */
package components

import android.view.View

import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.components.ProductListView
import co.dorrotro.ui.model.ViewRouter

import app.home.DebouncedClickListener

/**
 * Product collection click listener
 */
class ProductCollectionClickListener(
    val productList: ProductListView
) : DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        ViewRouter.instance.viewProductCollection(
            ProductListView.findActivity(productList.context),
            productList.adapter!!.data.map { it as MenuItemObject },
            productList.collectionData
        )
    }
}
