/*
 * Runs a paged product search that continues from the page and page size stored in the fragment,
 * such as those left by SearchFragmentSearchClosure3, and returns the matching menu items. It
 * chooses the index and the filter by the same rules as the full search. It then writes the new
 * nbPages, hitsPerPage and next page back to the fragment. It does not touch categories or the
 * layout, and it leaves filter unchanged.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.CountryManager
import com.algolia.search.client.Index
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.search.Query
import kotlinx.coroutines.CoroutineScope
import strings.StringUtils

internal class SearchFragmentSearchClosure5(
    private val fragment: SearchFragment,
    private val queryText: String,
) : suspend (CoroutineScope) -> ArrayList<MenuItemObject> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<MenuItemObject> =
        with(fragment) {
            val searchResults = ArrayList<MenuItemObject>()
            try {
                // Index name depends on the country and the chosen sort order
                val indexSearch =
                    if (sortOrder != null && sortOrder!!.isNotEmpty()) {
                        val isLebanon = CountryManager.SelectedCountryHelper.isLebanon()
                        // Example: Lebanon with "Discounted Items" selects
                        // "dorrotroProducts-eee-discounted"; any other label selects the plain
                        // index for that country.
                        val name =
                            if (isLebanon) {
                                when (sortOrder) {
                                    "Low to High Price" -> "dorrotroProducts-eee-asc"
                                    "High to Low Price" -> "dorrotroProducts-eee-desc"
                                    "Discounted Items" -> "dorrotroProducts-eee-discounted"
                                    else -> "dorrotroProducts-eee"
                                }
                            } else {
                                when (sortOrder) {
                                    "Low to High Price" -> "dorrotroProducts-ghana-asc"
                                    "High to Low Price" -> "dorrotroProducts-ghana-desc"
                                    "Discounted Items" -> "dorrotroProducts-ghana-discounted"
                                    else -> "dorrotroProducts-ghana"
                                }
                            }
                        name
                    } else {
                        ""
                    }

                val index: Index =
                    if (CommonUtils.isNotNullOrEmpty(sortOrder)) {
                        searchClient.initIndex(IndexName(indexSearch))
                    } else {
                        defaultIndex.value
                    }

                // Same choice as the full search: filter if non-empty, else fallbackFilter, set on
                // the query only when non-empty.
                val finalFilter =
                    if (CommonUtils.isNotNullOrEmpty(filter)) {
                        filter
                    } else if (CommonUtils.isNotNullOrEmpty(fallbackFilter)) {
                        fallbackFilter
                    } else {
                        fallbackFilter
                    }

                val query = Query(queryText)
                query.facets = setOf(Attribute("*"))
                if (CommonUtils.isNotNullOrEmpty(finalFilter)) query.filters = finalFilter
                // A hitsPerPage of 0 keeps the index's default page size. After a full search has
                // stored hitsPerPage 1000 and page 1, this request asks for hits 1000 to 1999.
                if (hitsPerPage != 0) query.hitsPerPage = hitsPerPage
                query.page = page

                val result = index.search(query)
                nbPages = result.nbPages
                hitsPerPage = result.hitsPerPage
                page = result.page
                // The returned page is zero-based, so adding one keeps page pointing at the next
                // page to request; for example, page 1 becomes 2.
                page = page + 1
                // Quoted objectIDs are cleaned and hits with no local menu item are skipped, as in
                // the full search.
                for (j in result.hits) {
                    val map = j.json as Map<String?, Any?>
                    var res = map["objectID"].toString()
                    res = StringUtils.replace(res, "\"", "")
                    var menuItemObject: MenuItemObject?
                    menuItemObject = ServicesModel.instance().findMenuItemById(res)
                    if (menuItemObject != null) {
                        searchResults.add(menuItemObject)
                    }
                }
            } catch (e: Exception) {
                // A failure is only printed; the returned list may be empty, and the paging fields
                // keep their last values if the search itself failed.
                e.printStackTrace()
            }

            searchResults
        }
}
