/*
 * Runs as a coroutine body that shows an already fetched list of trending products on the UI
 * thread, skipping it when the fragment is detached or unavailable.
 */
package co.dorrotro.fragments

import co.dorrotro.ui.model.IListItem
import kotlinx.coroutines.CoroutineScope

internal class SearchFragmentSearchTrendingProductsClosure1x1x1(
    private val fragment: SearchFragment,
    private val searchResult: List<IListItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.isAdded || fragment.isDetached) return
        // Exceptions thrown inside are swallowed, so a failed UI post passes silently.
        runCatching {
            if (fragment.isUnavailable()) return

            fragment.requireActivity().runOnUiThread {
                fragment.showTrendingProducts(searchResult)
            }
        }
    }
}
