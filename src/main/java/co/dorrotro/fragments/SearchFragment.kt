/*
 * Runs the product search screen. Typing in the search field is debounced by a Timer and then
 * handed to SearchDebounceTask, while performSearch and the filter dialog start a search at once
 * on a lifecycleScope coroutine that moves the query to the IO dispatcher. Results reach the list
 * adapter through showSearchResults on the UI thread, and an empty answer switches to the
 * no-result notice, whose flag resetSearch reads later. Paging state and filter strings are plain
 * fields shared with the listeners and closures; a changed text and performSearch both reset page
 * and hitsPerPage to zero. The binding exists only from onCreateView on, and the adapter only from
 * onViewCreated on.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ClickHandler
import app.home.ProductListAdapter
import app.search.ui.CategoryChipAdapter
import app.search.ui.ChipAdapter
import app.ui.base.NavBarFragment
import co.dorrotro.ActionRunner
import co.dorrotro.R
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.SearchFragmentBinding
import co.dorrotro.libs.alertdialog.ClearAndDismissClickListener
import co.dorrotro.libs.alertdialog.DependencyInit
import co.dorrotro.libs.alertdialog.DispatchClickListener
import co.dorrotro.libs.alertdialog.IntentTask
import co.dorrotro.libs.alertdialog.OrderDialog
import co.dorrotro.libs.alertdialog.ReorderTask
import co.dorrotro.libs.alertdialog.SubmitAddressClickListener
import co.dorrotro.pojos.PopularSearchItem
import co.dorrotro.pojos.search.CategoriesModel
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.tasks.DispatchRunnable
import co.dorrotro.ui.components.LayoutType
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.AppEnvironment
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.Utilities
import com.algolia.search.client.ClientSearch
import com.algolia.search.client.Index
import com.algolia.search.configuration.ConfigurationSearch
import com.algolia.search.configuration.RetryableHost
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.Url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer

/** Product search through Algolia: popular searches, trending products, results with category chips and filters. */
class SearchFragment : NavBarFragment(FragmentTypes.SEARCH, true) {
    override fun getLabel(): String = "Search"

    lateinit var binding: SearchFragmentBinding

    /** The filters of the search: the model's store and its category and brand facets. */
    val searchFilters: ServicesModel get() = servicesModel
    val serviceObject: ServiceObject? get() = servicesModel.activeService
    val service: ServiceObject? get() = serviceObject

    /** The search host is the app's server ([AppEnvironment] base URL); the client writes https:443, so its scheme and port are set per request. */
    @JvmField val searchClient = Url(AppEnvironment.getBaseUrl()).let { host ->
        ClientSearch(ConfigurationSearch(ApplicationID(ALGOLIA_APP_ID), APIKey(ALGOLIA_API_KEY), hosts = listOf(RetryableHost(host.host)),
            httpClientConfig = { install("searchHost") { requestPipeline.intercept(HttpRequestPipeline.Before) { context.url.protocol = host.protocol; context.url.port = host.port } } }))
    }
    /**
     * Built on first access only, from the result of ActionRunner(this, 1), which must be an Index
     * or the cast throws.
     */
    val searchIndex: Lazy<Index> = lazy { ActionRunner(this, 1).invoke() as Index }
    /**
     * This and defaultIndex return the same Lazy instance, so the index is created once whichever
     * name is read first.
     */
    val algoliaIndex: Lazy<Index> get() = searchIndex
    val defaultIndex: Lazy<Index> get() = searchIndex

    var searchJob: Job? = null
    /**
     * Replaced on every text change, so only text that stays unchanged for SEARCH_DELAY
     * milliseconds reaches SearchDebounceTask.
     */
    private var debounceTimer: Timer? = null

    // Algolia paging and filters
    var sortBy: String? = null
    /**
     * sortOrder, filterQuery, baseFilter and isLoading are second names for the field above each,
     * so a write through either name is seen through both.
     */
    var sortOrder: String?
        get() = sortBy
        set(value) { sortBy = value }
    var filter: String? = null
    var filterQuery: String?
        get() = filter
        set(value) { filter = value }
    var fallbackFilter: String? = null
    var baseFilter: String?
        get() = fallbackFilter
        set(value) { fallbackFilter = value }
    /**
     * The inverse of the join in performSearch: filterQueries ["a", "b"] is stored as "a AND b"
     * and comes back here as ["a", "b"]; a null fallbackFilter gives an empty list.
     */
    val filters: List<String> get() = fallbackFilter?.split(" AND ") ?: emptyList()
    /**
     * Filled from outside; performSearch joins its entries with " AND " into fallbackFilter.
     */
    val filterQueries = ArrayList<String>()
    var nbPages = 0
    var hitsPerPage = 0
    var page = 0
    val currentPage: Int get() = page
    val maxPages: Int get() = nbPages
    var isLoadingMore = false
    var isLoading: Boolean
        get() = isLoadingMore
        set(value) { isLoadingMore = value }
    var allResultsLoaded = false

    // filters chosen in the filter dialog
    var selectedCategories: String? = null
    var selectedBrands: String? = null
    var selectedPrice: String? = null
    var searchQuery: String? = null
    var isFiltering = false
    var filterSelected = false
    var searchFiltersList: ArrayList<String>? = null
    var filterAdapter: ChipAdapter? = null

    // results and category chips
    var results: MutableList<IListItem>? = null
    val categoryModels = ArrayList<CategoriesModel>()
    val allCategories: List<CategoriesModel> get() = categoryModels
    var categories: ArrayList<CategoriesModel>? = null
    var categoryAdapter: CategoryChipAdapter? = null
    var categoriesNeedRefresh = true
    var categoriesFiltered = false
    var categoryPosition = 0
    var selectedCategoryIndex = 0
    var isCategoryShown = false
    var noResultsShown = false
    var hasNoResults = false
    var promoHidden = false
    var isSearchActive = false
    var popularSearchesAdapter: PopularSearchesAdapter? = null

    // swipe between categories
    var touchStartX = 0f
    val swipeThreshold = 150f

    lateinit var adapter: ProductListAdapter<IListItem>
    val resultsAdapter: ProductListAdapter<IListItem> get() = adapter
    fun searchAdapter(): ProductListAdapter<IListItem> = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned here, so touching the lateinit binding before onCreateView
        // throws.
        binding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav bar stays visible when there are no arguments or the key is missing.
        navBarVisible = arguments?.getBoolean("showNavBar", true) ?: true
        // The adapter starts empty; resetSearch checks isInitialized because this assignment
        // happens only here.
        adapter = ProductListAdapter(requireContext(), ArrayList(), LayoutType.VerticalLayoutType)
        adapter.listener = SearchItemClickListener(this, adapter)
        adapter.fragmentListener = SearchServiceClickListener(this, adapter)
        binding.searchList.layoutManager = LinearLayoutManager(context)
        binding.searchList.adapter = adapter
        binding.searchList.addOnScrollListener(SearchScrollListener(this))
        binding.searchCategoryLayout.setOnTouchListener(SearchSwipeTouchListener(this))
        binding.clearSearch.setOnClickListener(ClickHandler(this, 2))
        binding.layoutFilter.setOnClickListener { showFilterDialog() }
        // Fires for typing and for setText alike, so handleClick and the popular-search chips go
        // through the same debounce.
        binding.searchProducts.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // A changed text starts again from the first page and reloads the category chips.
                page = 0
                hitsPerPage = 0
                categoriesNeedRefresh = true
                debounceTimer?.cancel()
                // Typing "milk" quickly makes four changes within 500 ms, and only the last timer
                // survives; the task gets the live Editable, so it reads the field's text as it is
                // when the timer fires.
                debounceTimer = Timer().also { it.schedule(SearchDebounceTask(this@SearchFragment, editable), SEARCH_DELAY) }
            }
        })
        // Both runnables run after layout, in the order they are posted.
        view.post(SearchOrScrollRunnable(this, 0))
        view.post(ShowSearchKeyboardRunnable(this))
    }

    override fun onDestroyView() {
        // Cancelled before the view goes, so a pending debounce or a running search does not reach
        // a destroyed binding.
        debounceTimer?.cancel()
        searchJob?.cancel()
        super.onDestroyView()
    }

    fun isFragmentInactive(): Boolean = isUnavailable() || isDetached

    /** The clear button: empties the search field and goes back to the popular searches. */
    fun handleClick() {
        // This also fires the text watcher, which cancels any pending search and schedules one
        // with the empty text.
        binding.searchProducts.setText("")
        binding.clearSearch.visibility = View.GONE
        resetSearch()
    }

    /** One page of results for [query]. */
    suspend fun search(query: String): ArrayList<MenuItemObject> =
        withContext(Dispatchers.IO, SearchFragmentSearchClosure5(this, query))

    suspend fun searchTrendingProducts(query: String): List<MenuItemObject> =
        withContext(Dispatchers.IO, SearchFragmentSearchTrendingProductsClosure3(this, query))

    /**
     * Unlike the suspend overload, this returns at once; the work runs in the fragment's
     * lifecycleScope and is cancelled when that scope ends.
     */
    fun searchTrendingProducts() {
        lifecycleScope.launch(Dispatchers.IO, block = SearchFragmentSearchTrendingProductsClosure(this))
    }

    fun searchCategory() {
        lifecycleScope.launch(Dispatchers.IO, block = SearchFragmentSearchCategoryClosure2(this))
    }

    fun searchBrand() {
        lifecycleScope.launch(Dispatchers.IO, block = SearchFragmentSearchBrandClosure2(this))
    }

    fun popularSearches() {
        lifecycleScope.launch(Dispatchers.IO, block = SearchFragmentPopularSearchesClosure2(this))
    }

    fun showTrendingProducts(products: List<IListItem>) {
        // Posted to the view's queue, so the trending list is updated on the main thread.
        binding.trendingProductsView.post(DispatchRunnable(1, products, this))
    }

    fun updateBrandFilterVisibility() {
        if (isUnavailable()) return
        // The filter button shows when the model has either brands or categories to offer.
        binding.layoutFilter.visibility =
            if (CommonUtils.isNotEmpty(servicesModel.brand) || CommonUtils.isNotEmpty(servicesModel.categories)) View.VISIBLE else View.GONE
        Utilities.dismissLoader()
    }

    /** The filter button: the sort options and the category, brand and price filters, applied together ([SearchFilterCallback]). */
    fun showFilterDialog() {
        val dialog = OrderDialog(requireContext(), 2)
        val callback = app.callbacks.SearchFilterCallback(this)
        // Marks the sort option whose label equals the current searchQuery; when no label matches,
        // no option is marked.
        listOfNotNull(dialog.optionOneButton, dialog.optionTwoButton, dialog.optionThreeButton).firstOrNull { it.text.toString() == searchQuery }?.let { dialog.selectOption(it) }
        dialog.titleText?.text = selectedCategories
        dialog.subtitleText?.text = selectedBrands
        dialog.priceText?.text = selectedPrice
        dialog.optionOneButton?.setOnClickListener(ActionClickListener(dialog, 1))
        dialog.optionTwoButton?.setOnClickListener(app.callbacks.ClickHandler2(dialog, 4))
        dialog.optionThreeButton?.setOnClickListener(DispatchClickListener(dialog, 0))
        dialog.titleText?.setOnClickListener(ReorderTask(dialog, servicesModel.categories))
        dialog.subtitleText?.setOnClickListener(DependencyInit(dialog, servicesModel.brand))
        dialog.priceText?.setOnClickListener(IntentTask(dialog, 0))
        dialog.primaryButton?.setOnClickListener(SubmitAddressClickListener(callback, dialog))
        dialog.secondaryButton?.setOnClickListener(ClearAndDismissClickListener(callback, dialog))
        dialog.show2()
    }

    /** Searches the field's text with the filters of [filterQueries], sorted by [searchQuery] (the sort the filter dialog hands on). */
    fun performSearch() {
        val query = binding.searchProducts.text.toString()
        // searchQuery holds the sort chosen in the dialog; it becomes the sort of this search and
        // of the pages that follow.
        sortBy = searchQuery
        fallbackFilter = filterQueries.joinToString(" AND ").ifEmpty { null } // the standing filters, kept for later pages and texts
        page = 0
        hitsPerPage = 0
        categoriesNeedRefresh = true
        searchJob?.cancel() // a newer search replaces one still running
        // The coroutine starts on the main dispatcher of lifecycleScope, and only the query itself
        // moves to IO.
        searchJob = lifecycleScope.launch {
            val found = withContext(Dispatchers.IO, SearchFragmentSearchClosure3(this@SearchFragment, query, true, true))
            // Checked after the suspension, because the view may be gone by the time the answer
            // arrives.
            if (isUnavailable()) return@launch
            if (found.isNotEmpty()) showSearchResults(ArrayList(found)) else showNoResults()
        }
    }

    fun showSearchResults(items: ArrayList<IListItem>) {
        if (isUnavailable()) return
        // resetSearch reads this flag to decide between the no-result notice and the popular
        // searches.
        noResultsShown = false // results found: the no-result notice of an earlier search is gone
        // runOnUiThread runs the update at once on the UI thread, and otherwise posts it there.
        requireActivity().runOnUiThread(SearchResultsUpdater(this, items))
    }

    fun displayResults(items: ArrayList<IListItem>) = showSearchResults(items)

    fun showNoResults() {
        if (isUnavailable()) return
        // Both flags are set; only noResultsShown is read in this file.
        noResultsShown = true
        hasNoResults = true
        binding.searchList.visibility = View.GONE
        binding.searchCategoryLayout.visibility = View.GONE
        binding.noResultsLayout.visibility = View.VISIBLE
    }

    fun showEmptyState() = showNoResults()

    /** Back to the screen without results: popular searches, and the no-result notice when a search found nothing. */
    fun resetSearch() {
        results = null
        if (::adapter.isInitialized) {
            adapter.items.clear()
            // The whole list changed, so the adapter is told with a full refresh.
            adapter.notifyDataSetChanged()
        }
        binding.searchList.visibility = View.GONE
        binding.searchCategoryLayout.visibility = View.GONE
        isCategoryShown = false
        binding.noResultsLayout.visibility = if (noResultsShown) View.VISIBLE else View.GONE
        // For example, after a search that found nothing, the popular searches stay hidden behind
        // the notice; they also stay hidden while there is no popular-search data.
        binding.popularSearchesLayout.visibility =
            if (noResultsShown || servicesModel.popularSearchesData.value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Runs the search of the field's text again. */
    fun refreshSearch() {
        // Runs the task at once on the calling thread, bypassing the timer; an empty field does
        // nothing.
        val text = binding.searchProducts.text ?: return
        if (text.isNotEmpty()) SearchDebounceTask(this, text).run()
    }

    /** Removes the chip [selectedFilter] (or all of them) and searches again. */
    fun applyFilter(selectedFilter: String) {
        val callback = app.callbacks.SearchFilterCallback(this)
        // "clearAll" clears the sort and all three filters in one call.
        if (selectedFilter == "clearAll") {
            callback.applySearchFilters(null, null, null, null)
            return
        }
        // Splits the comma list, trims each entry and drops those equal to value; a list left
        // empty becomes null, not "".
        fun without(list: String?, value: String): String? =
            list?.split(",")?.map { it.trim() }?.filter { it != value }?.joinToString(",")?.ifEmpty { null }
        // A chip Category: "Dairy" gives Dairy; with selectedCategories "Dairy, Bakery" the result
        // is "Bakery", and with just "Dairy" it is null. Without ": " the whole chip text is used.
        val value = selectedFilter.substringAfter(": ").trim('"')
        when {
            // The category and brand prefixes are matched by case, the price prefix ignoring case;
            // any other chip is taken as the sort.
            selectedFilter.startsWith("Category:") -> selectedCategories = without(selectedCategories, value)
            selectedFilter.startsWith("Brand:") -> selectedBrands = without(selectedBrands, value)
            selectedFilter.startsWith("price", ignoreCase = true) -> selectedPrice = null
            else -> searchQuery = null
        }
        callback.applySearchFilters(searchQuery, selectedCategories, selectedBrands, selectedPrice)
    }

    /** The sort order [selectedFilter] ("Low to High Price", ...): searches again in that order. */
    fun applySelectedFilter(selectedFilter: String) {
        searchQuery = selectedFilter
        filterSelected = true
        performSearch()
    }

    /** The previous (-1) or next (1) category chip. */
    fun changeCategory(step: Int) {
        val list = categories ?: return
        if (list.isEmpty()) return
        // Clamped to the list, so with 5 chips at position 4 a step of 1 stays at 4 and the check
        // below returns without a change.
        val position = (categoryPosition + step).coerceIn(0, list.size - 1)
        if (position == categoryPosition) return
        categoryPosition = position
        val category = list[position].category ?: return
        categoryAdapter?.selectedCategory = category
        categoryAdapter?.notifyDataSetChanged()
        binding.searchCategoryList.smoothScrollToPosition(position)
        // Runs the same handling a tap on the chip would, for the newly selected category.
        CategorySelectionCallback(this).invoke(category, position)
    }

    /** The popular searches as chips; a tap searches the chip's text. */
    class PopularSearchesAdapter(
        val fragment: SearchFragment,
        val data: MutableLiveData<List<PopularSearchItem>>?,
    ) : RecyclerView.Adapter<PopularSearchesAdapter.Holder>() {
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        /**
         * Zero items while the LiveData or its value is null.
         */
        override fun getItemCount(): Int = data?.value?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val text = TextView(parent.context)
            // 8 dp turned into pixels: at a density of 2.0 the padding is 16 px.
            val padding = (8 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(padding, padding, padding, padding)
            return Holder(text)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // A position beyond the current list binds nothing.
            val item = data?.value?.getOrNull(position) ?: return
            holder.text.text = item.value
            holder.text.setOnClickListener {
                // setText fires the fragment's text watcher, which schedules the debounced search;
                // the selection puts the cursor after the text.
                fragment.binding.searchProducts.setText(item.value)
                fragment.binding.searchProducts.setSelection(item.value.length)
            }
        }
    }

    companion object {
        /**
         * Milliseconds, handed to Timer.schedule by the text watcher.
         */
        const val SEARCH_DELAY = 500L
        /**
         * Passed to ConfigurationSearch with the key below when searchClient is built.
         */
        const val ALGOLIA_APP_ID = "DORROTRO"
        const val ALGOLIA_API_KEY = "search-only"
    }
}
