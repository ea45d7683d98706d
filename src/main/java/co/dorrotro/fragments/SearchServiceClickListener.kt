/*
 * Opens the tapped service provider from SearchFragment's results, hiding the keyboard first and
 * routing by the service's slug.
 */
package co.dorrotro.fragments

import app.home.ProductListAdapter
import app.home.ThrottledPositionListener
import co.dorrotro.MainActivity
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities

class SearchServiceClickListener(
    val searchFragment: SearchFragment,
    adapter: ProductListAdapter<IListItem>
) : ThrottledPositionListener<ServiceObject>(adapter) {

    override fun onPositionSelected(item: ServiceObject) {
        Utilities.hideKeyboard((searchFragment.activity) as MainActivity?)
        // Only the slug picks the provider; the three middle arguments are null and the collection
        // is fixed as "search"/"Search" of type SEARCH.
        ViewRouter.getInstance().goToServiceProvider(
            (searchFragment.activity) as MainActivity?,
            item.slug,
            null,
            null,
            null,
            CollectionData("search", "Search", CollectionData.Type.SEARCH)
        )
    }
}
