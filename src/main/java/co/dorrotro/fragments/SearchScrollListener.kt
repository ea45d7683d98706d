/*
 * Drives paging for SearchFragment's result list. On each scroll it reads the layout manager's
 * counts, and when no load is running and pages remain, it launches the next load on an IO
 * coroutine.
 */
package co.dorrotro.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchScrollListener(val searchFragment: SearchFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleItemCount = layoutManager.childCount
        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount

        // Requests the next page once the end of the list is visible.
        if (!searchFragment.isLoading && searchFragment.currentPage < searchFragment.maxPages) {
            // For example, 10 visible items from position 30 of 40 give 40 >= 40 and a load
            // starts; with nothing shown the first position is -1, which the second check rejects.
            if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0) {
                // isLoading is set before the launch, so later scroll events cannot start a second
                // load.
                searchFragment.isLoading = true
                CoroutineScope(Dispatchers.IO).launch(
                    block = SearchFragmentLoadMoreResultsClosure(searchFragment)
                )
            }
        }
    }
}
