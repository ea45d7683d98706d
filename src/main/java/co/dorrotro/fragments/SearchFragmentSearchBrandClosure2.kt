/*
 * Runs as a coroutine body that reads brand facet counts from the search index and adds them to
 * the shared services model. It then updates the brand filter on the UI thread. It stops early
 * when the fragment is detached, and it hides the loader if the search fails.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.search.BrandModel
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.Utilities
import com.algolia.search.model.Attribute
import com.algolia.search.model.search.Query
import kotlinx.coroutines.CoroutineScope

internal class SearchFragmentSearchBrandClosure2(
    private val fragment: SearchFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.isAdded || fragment.isDetached) return

        try {
            val query = Query("")
            // An empty query with the wildcard facet asks for counts of every facet across the
            // whole index.
            query.facets = setOf(Attribute("*"))

            val res = fragment.searchIndex.value.search(query)

            res.facets[Attribute("brand")]?.forEach { facet ->
                if (CommonUtils.isNotNullOrEmpty(facet.value)) {
                    fragment.servicesModel.brand.add(BrandModel(facet.value, facet.count))
                }
            }
        } catch (e: Exception) {
            Utilities.dismissLoader()
            e.printStackTrace()
        }

        // A failed search also reaches this point, so the filter update still runs after an error.
        if (!fragment.isAdded) return

        fragment.servicesModel.brand.distinct()

        fragment.requireActivity().runOnUiThread {
            fragment.updateBrandFilterVisibility()
        }
    }
}
