/*
 * Runs as a coroutine body that reads category facet counts from the search index. It adds to the
 * shared services model only those counts whose labels match the active service's categories, then
 * updates the category filter on the main thread. On cancellation it hides the loader and
 * rethrows, so the coroutine still ends as cancelled. Other errors hide the loader and are logged.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.search.CategoriesModel
import co.dorrotro.utils.CommonUtils
import com.algolia.search.model.Attribute
import com.algolia.search.model.search.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class SearchFragmentSearchCategoryClosure2(
    private val fragment: SearchFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.isAdded || fragment.isDetached) return

        try {
            val query = Query("")
            query.facets = setOf(Attribute("*"))

            val res = fragment.searchIndex.value.search(query)

            val categoryLabels = fragment.servicesModel.activeService?.categories?.map { it.label }

            res.facets[Attribute("categories")]?.forEach { facet ->
                if (CommonUtils.isNotNullOrEmpty(facet.value)) {
                    // With no active service the labels are null and nothing is added; a facet
                    // "Tools" is kept only if some category has the label "Tools".
                    if (categoryLabels?.contains(facet.value) == true) {
                        fragment.servicesModel.categories.add(CategoriesModel(facet.value, facet.count))
                    }
                }
            }
            withContext(Dispatchers.Main) { fragment.updateCategoryFilterVisibility() }
        } catch (e: CancellationException) {
            withContext(Dispatchers.Main) { fragment.dismissLoaderAfterCancel() }
            throw e
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { fragment.dismissLoaderAfterError() }
            e.printStackTrace()
        }
    }
}
