/*
 * Handles taps on SearchFragment results. A menu item hides the keyboard and opens the product
 * view through ViewRouter, and any other item type does nothing.
 */
package co.dorrotro.fragments

import app.home.ProductListAdapter
import app.home.ThrottledPositionListener
import co.dorrotro.MainActivity
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities

/**
 * Opens the product view when a [MenuItemObject] search result is selected;
 * other items are ignored.
 */
class SearchItemClickListener(
    val searchFragment: SearchFragment,
    adapter: ProductListAdapter<IListItem>
) : ThrottledPositionListener<IListItem>(adapter) {

    override fun onPositionSelected(item: IListItem) {
        if (item is MenuItemObject) {
            Utilities.hideKeyboard((searchFragment.activity) as MainActivity?)
            // Every product opened from here carries the fixed collection "main_search"/"Search"
            // of type SEARCH, and both trailing flags are true.
            ViewRouter.getInstance().viewProduct(
                (searchFragment.activity) as MainActivity?,
                item as co.dorrotro.pojos.services.MenuItemObject?,
                CollectionData("main_search", "Search", CollectionData.Type.SEARCH),
                true,
                true
            )
        }
    }
}
