/*
 * Runs a debounced search when a timer fires. Each run cancels the fragment's previous search job
 * and starts a new coroutine on the default dispatcher. That coroutine searches the lowercased
 * text either across stores or within the fragment's own search. It then switches to the main
 * thread to show the results, a no-results view or a reset layout. Finally it passes the term to
 * Segment.productsSearched.
 */
package co.dorrotro.fragments

import android.text.Editable
import android.view.View
import co.dorrotro.analytics.Segment
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.model.SqlDatabase
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchDebounceTask (val fragment: SearchFragment, val editable: Editable) : TimerTask() {
    override fun run() {
        // Stops before any coroutine is started if the fragment is inactive when the timer fires.
        if (fragment.isFragmentInactive()) return
        // The previous job is cancelled and replaced, so searchJob holds only the most recent
        // search.
        fragment.searchJob?.cancel()
        fragment.searchJob = CoroutineScope(Dispatchers.Default).launch {
            try {
                val searchTerm = editable.toString().lowercase()
                val globalSearchResult = ArrayList<IListItem>()
                var searchQueryResult = listOf<MenuItemObject>()

                // An empty term skips both searches, which leaves the list empty and leads to the
                // reset branch below.
                if (searchTerm.isNotEmpty()) {
                    val serviceSlug = fragment.service?.slug
                    // Stores are searched only when singleStore is false and the service slug is
                    // null or blank. For example, singleStore false with a null service searches
                    // stores, while a non-blank slug searches through fragment.search.
                    if (!fragment.searchFilters.singleStore && serviceSlug.isNullOrBlank()) {
                        val stores = SqlDatabase.searchStores(searchTerm)
                        globalSearchResult.addAll(stores!!)
                    } else {
                        searchQueryResult = fragment.search(searchTerm)
                        globalSearchResult.addAll(searchQueryResult)
                    }
                }

                withContext(Dispatchers.Main) {
                    try {
                        // The fragment is checked again because it may have become inactive while
                        // the search ran off the main thread.
                        if (fragment.isFragmentInactive()) return@withContext
                        if (globalSearchResult.isNotEmpty()) {
                            fragment.showSearchResults(globalSearchResult)
                        } else if (editable.length > 2) {
                            fragment.showNoResults()
                        }

                        if (editable.length > 0) {
                            fragment.binding.clearSearch.visibility = View.VISIBLE
                        } else {
                            fragment.binding.clearSearch.visibility = View.GONE
                            fragment.binding.noResultsLayout.visibility = View.GONE
                            fragment.isCategoryShown = false
                            fragment.binding.searchCategoryLayout.visibility = View.GONE
                        }
                    } catch (e: Throwable) {
                        // UI update failures are ignored so the search is still tracked
                    }
                }
                // Runs even if the UI block returned early or threw, because return@withContext
                // only leaves that block.
                Segment.productsSearched(searchTerm)
            } catch (e: Throwable) {
                // Search failures are ignored
            }
        }
    }
}
