/*
 * Fills the trending-products section. It takes products from the shared services model if they
 * are already cached, otherwise it fetches them through the fragment, then sets the section's
 * visibility. While the fragment is still attached, it hands the list to a main-thread step. Any
 * exception inside is caught and dropped by runCatching.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.services.MenuItemObject
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchFragmentSearchTrendingProductsClosure(
    private val fragment: SearchFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {

            val products = ArrayList<MenuItemObject>()

            // Reuse cached trending products, otherwise query them
            if (!fragment.servicesModel.trendingProducts.isNullOrEmpty()) {
                products.addAll(fragment.servicesModel.trendingProducts)
            } else {
                products.addAll(fragment.searchTrendingProducts(""))
            }

            // Visibility follows the shared cache, not the local products list.
            if (fragment.servicesModel.trendingProducts.isEmpty()) {
                fragment.binding.trendingProductsView.visibility = View.GONE
            } else {
                fragment.binding.trendingProductsView.visibility = View.VISIBLE
            }

            // Skips the UI step once the fragment is no longer attached.
            if (fragment.isAdded) {
                withContext(
                    Dispatchers.Main,
                    SearchFragmentSearchTrendingProductsClosure1x1x1(fragment, products)
                )
            }
        }
    }
}
