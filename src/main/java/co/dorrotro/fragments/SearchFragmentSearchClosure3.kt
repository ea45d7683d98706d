/*
 * Runs one full product search for the fragment's query and returns the matching menu items. It
 * picks an index from sortOrder and the selected country, applies the pending filter or the
 * fallback, and asks for up to 1000 hits with all facets. It writes the paging state (nbPages,
 * hitsPerPage and the next page) back to the fragment for later page requests, and clears the
 * one-shot filter. It can also rebuild categoryModels from the category facet, limited to the
 * active service, and toggle the no-results layout on the main thread.
 */
package co.dorrotro.fragments

import android.view.View
import co.dorrotro.pojos.search.CategoriesModel
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.CountryManager
import com.algolia.search.client.Index
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.search.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.StringUtils

internal class SearchFragmentSearchClosure3(
    private val fragment: SearchFragment,
    private val queryText: String,
    private val updateCategories: Boolean,
    private val updateLayout: Boolean,
) : suspend (CoroutineScope) -> ArrayList<MenuItemObject> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<MenuItemObject> =
        with(fragment) {
            val searchResults = ArrayList<MenuItemObject>()
            try {
                // Index name depends on the country and the chosen sort order
                val indexSearch =
                    if (sortOrder != null && sortOrder!!.isNotEmpty()) {
                        val isLebanon = CountryManager.SelectedCountryHelper.isLebanon()
                        // Example: with sortOrder "High to Low Price" and a country other than
                        // Lebanon, the name is "dorrotroProducts-ghana-desc"; an unrecognised sort
                        // label falls to the plain index for that country.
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

                // An empty sortOrder uses the fragment's defaultIndex rather than an index named
                // from the string built above.
                val index: Index =
                    if (CommonUtils.isNotNullOrEmpty(sortOrder)) {
                        searchClient.initIndex(IndexName(indexSearch))
                    } else {
                        defaultIndex.value
                    }

                // A non-empty filter wins; otherwise fallbackFilter is taken as is, and it is set
                // on the query only when non-empty.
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
                // Asks for up to 1000 hits in one page; the paged search closure later reuses the
                // hitsPerPage stored from this result.
                query.hitsPerPage = 1000
                if (CommonUtils.isNotNullOrEmpty(finalFilter)) query.filters = finalFilter
                // The filter is consumed here, before the search, so later searches fall back to
                // fallbackFilter unless a new filter is set; it stays cleared even if the search
                // then fails.
                filter = null

                val result = index.search(query)
                nbPages = result.nbPages
                hitsPerPage = result.hitsPerPage
                // Pages are zero-based, so a first result on page 0 leaves page at 1, the next
                // page to request.
                page = result.page
                page = page + 1
                for (j in result.hits) {
                    val map = j.json as Map<String?, Any?>
                    // objectID prints with JSON quotes, which are stripped before the menu-item
                    // lookup. IDs with no local menu item are dropped, so the list can be shorter
                    // than the hits.
                    var res = map["objectID"].toString()
                    res = StringUtils.replace(res, "\"", "")
                    var menuItemObject: MenuItemObject?
                    menuItemObject = ServicesModel.instance().findMenuItemById(res)
                    if (menuItemObject != null) {
                        searchResults.add(menuItemObject)
                    }
                }

                if (updateCategories) {
                    // Cleared first so that categories from an earlier search never remain.
                    categoryModels.clear()
                    // Filter Categories locally based on active service
                    val service = servicesModel.activeService
                    // Null when there is no active service or it has no categories; then every
                    // facet value fails the check below and categoryModels stays empty.
                    val serviceCategoryLabels: ArrayList<String?>? =
                        if (service != null && service.categories != null) {
                            val labels = ArrayList<String?>()
                            for (sc in service.categories) {
                                labels.add(sc.label)
                            }
                            labels
                        } else {
                            null
                        }

                    val facets = result.facets
                    val categories = facets[Attribute("categories")]
                    if (categories != null) {
                        for (categoryAtt in categories) {
                            // A category facet is kept, with its hit count, only if its value is
                            // non-empty and matches one of the active service's category labels.
                            if (CommonUtils.isNotNullOrEmpty(categoryAtt.value) &&
                                (
                                    serviceCategoryLabels != null &&
                                        serviceCategoryLabels.contains(
                                            categoryAtt.value,
                                        )
                                )
                            ) {
                                val categoryModel =
                                    CategoriesModel(
                                        categoryAtt.value,
                                        categoryAtt.count,
                                    )
                                categoryModels.add(categoryModel)
                            }
                        }
                    }
                }

                // View changes are made on the main thread; with updateLayout false the layout is
                // left as it is.
                withContext(Dispatchers.Main) {
                    if (updateLayout) {
                        if (searchResults.isEmpty()) {
                            showNoResults()
                        } else {
                            binding.noResultsLayout.visibility = View.GONE
                            hasNoResults = false
                        }
                    }
                }
            } catch (e: Exception) {
                // On failure the error is only printed and the items gathered so far, possibly
                // none, are returned; if the failure came before the main-thread step, the layout
                // is not updated.
                e.printStackTrace()
            }

            searchResults
        }
}
