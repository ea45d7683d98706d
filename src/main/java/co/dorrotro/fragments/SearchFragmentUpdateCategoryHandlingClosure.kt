/*
 * Applies a category choice to the search. It builds the fragment's filterQuery, reruns the
 * current search text on the IO dispatcher, then shows the results or an empty state on the main
 * thread.
 */
package co.dorrotro.fragments

import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.Utilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchFragmentUpdateCategoryHandlingClosure(
    private val fragment: SearchFragment,
    private val selectedCategory: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // "All" clears the category filter entirely.
        if (selectedCategory == "All") {
            fragment.filterQuery = null
        } else {
            fragment.filterQuery = "categories:\"$selectedCategory\""

            // Replace any existing category condition with the selected one
            if (CommonUtils.isNotNullOrEmpty(fragment.baseFilter)) {
                // For example, filters brand:X and categories:"Old" with Pizza selected become
                // brand:X AND categories:"Pizza". Without a base filter, only the category
                // condition is used.
                val conditions = fragment.filters
                    .filterNot { it.contains("categories", ignoreCase = true) }
                    .toMutableList()
                // Not null here, because it was assigned just above.
                conditions.add(fragment.filterQuery!!)
                fragment.filterQuery = conditions.joinToString(" AND ")
            }
        }
        // A failed search yields null, so the main-thread block below does nothing, including
        // hiding progress.
        val results = runCatching {
            val query = fragment.binding.searchProducts.text.toString()
            withContext(Dispatchers.IO, SearchFragmentSearchClosure3(fragment, query, false, false))
        }.getOrNull()

        withContext(Dispatchers.Main) {
            results?.let {
                if (it.isNotEmpty()) {
                    fragment.displayResults(ArrayList(it))
                } else if (fragment.binding.searchProducts.text.toString().length > 2) {
                    fragment.showEmptyState()
                }
                Utilities.hideProgress()
            }
        }
    }
}
