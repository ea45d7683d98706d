/*
 * Searches the fragment's search index and turns each hit into a menu item through the shared
 * services model. Each match is appended to the model's trendingProducts cache, which
 * SearchFragmentSearchTrendingProductsClosure reads before querying again. Afterwards it shows or
 * hides the trending section on the main thread. Errors hide the progress indicator and are
 * printed, and the cache is returned either way.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Utilities
import android.view.View
import com.algolia.search.model.Attribute
import com.algolia.search.model.search.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchFragmentSearchTrendingProductsClosure3(
    private val fragment: SearchFragment,
    private val queryString: String
) : suspend (CoroutineScope) -> List<MenuItemObject> {

    override suspend fun invoke(scope: CoroutineScope): List<MenuItemObject> {
        try {
            val query = Query(query = queryString).apply {
                // The wildcard attribute asks for facets on every attribute.
                facets = setOf(Attribute("*"))
                hitsPerPage = 1000
            }

            val searchResult = fragment.algoliaIndex.value.search(query)
            // An objectID such as 42 prints with its JSON quotes, so the replace reduces it to 42
            // before the lookup.
            for (hit in searchResult.hits) {
                // objectID comes back quoted, strip the quotes before the lookup
                val menuItemById =
                    ServicesModel.instance()
                        .findMenuItemById(hit.json["objectID"].toString().replace("\"", ""))
                // Hits with no matching menu item are skipped.
                menuItemById?.let {
                    fragment.servicesModel.trendingProducts.add(it)
                }
            }
            withContext(Dispatchers.Main) {
                if (fragment.servicesModel.trendingProducts.isEmpty()) {
                    fragment.binding.trendingProductsView.visibility = View.GONE
                } else {
                    fragment.binding.trendingProductsView.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            Utilities.hideProgress()
            e.printStackTrace()
        }
        // Returns the shared list itself, including items appended by earlier calls, since it is
        // never cleared here.
        return fragment.servicesModel.trendingProducts
    }
}
