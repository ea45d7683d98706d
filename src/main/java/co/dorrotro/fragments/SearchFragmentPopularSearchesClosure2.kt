/*
 * Loads up to eight popular search suggestions once and then refreshes the fragment's list. It
 * runs as a coroutine body. It queries the country's suggestions index only when
 * popularSearchesData is null or empty, and posts the collected items to that LiveData. It then
 * hands UI work to PopularSearchesUpdater on the UI thread, whether the data was just loaded or
 * already there.
 */
package co.dorrotro.fragments

import androidx.lifecycle.MutableLiveData
import co.dorrotro.pojos.PopularSearchItem
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.search.Query
import kotlinx.coroutines.CoroutineScope

internal class SearchFragmentPopularSearchesClosure2(
    private val fragment: SearchFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // Stops before any work if the fragment has left its activity, so no search is made
            // for a screen that is gone.
            if (!isAdded || isDetached) return

            // If data is NOT already loaded, load it from Algolia
            if (servicesModel.popularSearchesData.value.isNullOrEmpty()) {
                // Declared outside the try so that a failed search still posts whatever items were
                // read before the failure, possibly an empty list.
                val popularSearchItems = ArrayList<PopularSearchItem>()
                try {
                    val isLebanon = CountryManager.SelectedCountryHelper.isLebanon()
                    val index = if (isLebanon) {
                        searchClient.initIndex(IndexName("dorrotroProducts-eee_query_suggestions"))
                    } else {
                        searchClient.initIndex(IndexName("dorrotroProducts-ghana_query_suggestions"))
                    }

                    // An empty query text returns the suggestion records in the index's own
                    // ranking, and only the first eight hits are kept below.
                    val query = Query("")
                    query.facets =
                        setOf(
                            Attribute("*")
                        )

                    val result = index.search(query)
                    val topSearches = result.hits.take(8)
                    for (topSearch in topSearches.iterator()) {
                        // The hit's JSON object is read as a map, and its "query" value prints
                        // with its JSON quotes. A stored Shoes arrives as "\"Shoes\"", trim
                        // removes the quotes and lowercase makes it "shoes". A missing key prints
                        // as "null".
                        val map = topSearch.json as Map<String?, Any?>
                        var res = map["query"].toString()
                        res = res.trim('"')
                        val item = PopularSearchItem(res.lowercase())
                        popularSearchItems.add(item)
                    }
                } catch (e: Exception) {
                    Utilities.handleError()
                    e.printStackTrace()
                }

                // Update ViewModel
                servicesModel.popularSearchesData.postValue(popularSearchItems)
            }

            // Always Update UI
            if (!isAdded) return
            // The isAdded check above matters because requireActivity throws once the fragment is
            // detached; the updater runs even when the data was already loaded.
            requireActivity().runOnUiThread(PopularSearchesUpdater(this, 0))
        }
    }
}
