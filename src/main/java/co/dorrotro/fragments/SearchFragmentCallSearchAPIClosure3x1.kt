/*
 * Loads search suggestions for the fragment when invoked with a coroutine scope. Category and
 * brand suggestions load only if there is a service and no category or brand filter. Popular
 * searches and trending products load every time the fragment is attached.
 */
package co.dorrotro.fragments

import co.dorrotro.utils.Utilities
import kotlinx.coroutines.CoroutineScope

internal class SearchFragmentCallSearchAPIClosure3x1 (private  val fragment : SearchFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns early if the fragment is not added or is detached, which prevents
        // requireActivity below from throwing.
        if(! fragment.isAdded || fragment.isDetached)return

        // Category and brand suggestions are only loaded when no filter is applied yet
        if(fragment.searchFilters.categories.isNullOrEmpty() && fragment.searchFilters.brand.isNullOrEmpty() && fragment.service!=null){
            fragment.requireActivity().runOnUiThread(UtilitiesRunnable())
            fragment.searchCategory()
            fragment.searchBrand()
        }
        fragment.popularSearches()
        fragment.searchTrendingProducts()
        Utilities.B()
    }
}
