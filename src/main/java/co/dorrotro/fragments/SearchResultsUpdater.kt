/*
 * A Runnable that applies one batch of search results to SearchFragment. It hides the result
 * areas, stores the list on the fragment, adds or removes a product-suggestion entry, and loads
 * the list into the search adapter. It then picks the no-results reset, the result view or popular
 * searches based on the search text, and rebuilds the category chips when the fragment asks for
 * it. The list is changed in place and is the same object as fragment.results. Both returns inside
 * apply leave run itself.
 */
package co.dorrotro.fragments

import app.search.ui.CategoryChipAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dorrotro.R
import co.dorrotro.pojos.SuggestProductItem
import co.dorrotro.pojos.search.CategoriesModel
import co.dorrotro.ui.model.IListItem
import co.dorrotro.utils.CommonUtils

class SearchResultsUpdater(
    val fragment: SearchFragment,
    val results: MutableList<IListItem>?,
) : Runnable {
    override fun run() {
        fragment.binding.apply {
            searchCategoryLayout.visibility = View.GONE
            fragment.results = results
            searchList.visibility = View.GONE
            searchFilterLayout.visibility = View.GONE
            if (!fragment.noResultsShown) {
                noResultsLayout.visibility = View.GONE
                fragment.noResultsShown = false
            }
            // listNotEmpty becomes false only when there are no results and it was already false;
            // once true, it stays true.
            if (CommonUtils.isNotEmpty(fragment.results) || fragment.servicesModel.listNotEmpty) {
                fragment.servicesModel.listNotEmpty = true
            } else {
                fragment.servicesModel.listNotEmpty = false
            }

            results?.let {
                // Short result lists get a single product suggestion entry
                if (results.size <= 5) {
                    if (fragment.resources.getBoolean(R.bool.background_color)) {
                        // A suggestion is added only when the resource flag is set and no
                        // suggestion is present; for example, 3 results become 4.
                        if ((results.isEmpty() || !results.any { it is SuggestProductItem })) {
                            results.add(SuggestProductItem())
                        }
                    }
                }
                val index =
                    results.indexOfFirst { it.areItemsTheSame(SuggestProductItem()) }
                // Lists longer than 5 drop the first entry that matches a suggestion; for example,
                // 6 entries become 5.
                if (results.size > 5 && index != -1) {
                    results.removeAt(index)
                }
                fragment.searchAdapter().apply {
                    items.clear()
                    items.addAll(results)
                    notifyDataSetChanged()
                }
                searchList.visibility = if (results.size > 0) View.VISIBLE else View.GONE
            }
            // Touch listeners are attached only when there is at least one result.
            if (results != null && results.isNotEmpty()) {
                searchList.visibility = View.VISIBLE
                noResultsLayout.setOnTouchListener(NoResultsTouchListener(fragment))
                searchList.setOnTouchListener(SearchListTouchListener(fragment))
            } else {
                searchList.visibility = View.GONE
            }
            if (clearSearch != null && promoListView != null && searchList != null) {
                promoListView.visibility =
                    if (fragment.promoHidden || (fragment.servicesModel.recentlyOrdered.isEmpty() || !fragment.servicesModel.singleStore)) View.GONE else View.VISIBLE
                if (fragment.noResultsShown) {
                    fragment.resetSearch()
                } else {
                    if (searchProducts.text.toString().isNotEmpty()) {
                        // When text is typed but there are no results, this clears the adapter,
                        // resets the search and leaves run, which skips all category steps.
                        if (fragment.results.isNullOrEmpty() || fragment.results?.size == 0) {
                            if (fragment.searchAdapter().items.size > 0) {
                                fragment.searchAdapter().items.clear()
                            }
                            fragment.resetSearch()
                            return
                        } else {
                            noResultsLayout.visibility = View.GONE
                            fragment.noResultsShown = false
                            searchList.visibility = View.VISIBLE
                            searchCategoryLayout.visibility = View.VISIBLE
                        }
                    } else {
                        // Empty search text brings back popular searches and hides the clear
                        // button and the no-results view.
                        clearSearch.visibility = View.GONE
                        noResultsLayout.visibility = View.GONE
                        fragment.noResultsShown = false
                        searchCategoryLayout.visibility = View.GONE
                        popularSearchesLayout.visibility = View.VISIBLE
                        promoListView.visibility =
                            if (fragment.promoHidden || (fragment.servicesModel.recentlyOrdered.isEmpty() || !fragment.servicesModel.singleStore)) View.GONE else View.VISIBLE
                    }
                }
                // With categories present, popular searches showing and no results, the category
                // bar keeps the visibility set above.
                if (((!fragment.categories.isNullOrEmpty()) && popularSearchesLayout.visibility == View.VISIBLE) && (fragment.results.isNullOrEmpty())) {
                    return
                }
                if (!fragment.categories.isNullOrEmpty()) {
                    searchCategoryLayout.visibility = View.VISIBLE
                } else {
                    searchCategoryLayout.visibility = View.GONE
                }
                // Keeps only categories with a count above zero (a null count counts as 0), sorts
                // them with ItemComparator and puts an "All" chip first; for example, counts 3, 0
                // and 5 give three chips.
                if (fragment.categoriesNeedRefresh) {
                    fragment.categoryPosition = 0
                    fragment.categoriesFiltered = true
                    fragment.categories = ArrayList()
                    fragment.categories?.addAll(fragment.allCategories.filter { (it.count ?: 0) > 0 }
                        .sortedWith(ItemComparator()))
                    searchCategoryLayout.visibility = View.VISIBLE
                    fragment.categories?.add(0, CategoriesModel("All", 0, true))
                    fragment.categoryAdapter =
                        CategoryChipAdapter(
                            fragment.context, fragment.categories,
                            CategorySelectListener(fragment = fragment),
                        )
                    // The old adapter is detached before the horizontal layout manager is set, and
                    // then the new chip adapter is attached.
                    searchCategoryList.adapter = null
                    searchCategoryList.layoutManager =
                        LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
                    searchCategoryList.adapter = fragment.categoryAdapter
                }
                // Hides the bar when "All" is the only chip and there is exactly one result; in
                // every other case it is shown.
                if (fragment.categoryAdapter != null && (fragment.categoryAdapter?.itemCount == 1) && (results != null && results.size == 1)) {
                    searchCategoryLayout.visibility = View.GONE
                } else {
                    searchCategoryLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
