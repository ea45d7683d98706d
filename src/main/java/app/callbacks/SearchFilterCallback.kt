/*
 * Bridges three listener interfaces and a search-filter routine onto one owner object, which each
 * entry point casts to the type it needs. When an auth task completes, the user account is
 * activated through the API. A network response is handed to the chat-channel lookup, and a list
 * selection is forwarded to a payment-gateway function. applySearchFilters writes the chosen
 * filters into the owning SearchFragment and builds query strings in its filterQueries. It then
 * runs the search and rebuilds the horizontal chip list from the same values.
 */
package app.callbacks

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.ui.ChipAdapter
import co.dorrotro.MainActivity
import co.dorrotro.activities.BaseActivity
import co.dorrotro.api.Api
import co.dorrotro.api.FreshChatService
import co.dorrotro.fragments.FilterSelectionHandler
import co.dorrotro.fragments.SearchFragment
import co.dorrotro.libs.alertdialog.ListDialog as SelectionDialog
import co.dorrotro.pojos.PaymentGatewayObject
import co.dorrotro.ui.model.PaymentService
import co.dorrotro.utils.Utilities
import co.dorrotro.utils.isNotNullOrEmpty as hasValue
import com.android.volley.Response
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SearchFilterCallback(private val owner: Any) :
    OnCompleteListener<Any?>,
    Response.Listener<Any?>,
    SelectionDialog.OnItemSelectedListener<Any> {
    
    override fun onResponse(response: Any?) {
        FreshChatService.getReachOutChannelIdSucceeded(response, owner as (Boolean, String?) -> Unit)
    }

    override fun onComplete(task: Task<Any?>) {
        val activity = owner as BaseActivity
        // On success the signed-in user must be non-null, because user!! throws otherwise.
        // Progress is shown before activation, and CustomizationCallback with case 0 receives the
        // result.
        if (task.isSuccessful) {
            val user = activity.auth.currentUser
            Utilities.showProgress()
            Api.Companion.getInstance().let {
                it.activateUsingAuth(
                    activity,
                    user!!,
                    CustomizationCallback(activity, 0)
                )
            }

        } else {
            // On failure the task's exception message is shown as a short toast and no activation
            // happens.
            Toast.makeText(
                activity,
                task.exception?.message.toString(),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun applySearchFilters(
        search: String?,
        categories: String?,
        brands: String?,
        price: String?
    ) {
        // Filter state is written onto the fragment before the empty check, so the blocks below
        // read selectedCategories and selectedBrands from the fragment rather than from the
        // arguments.
        val that = owner as SearchFragment
        that.filterQueries.clear()
        that.selectedCategories=categories
        that.selectedBrands=brands
        that.selectedPrice=price
        that.isFiltering=true
        that.searchQuery=search
        that.binding!!.popularSearchesLayout.visibility = View.GONE
        // When every argument is null or empty, the filter state and the selection flags on
        // categories and brands are reset and the filter views are hidden; isFiltering stays true.
        if (search==null&&categories==null&&brands==null&&price==null
            || (search.isNullOrEmpty() && categories.isNullOrEmpty() && brands.isNullOrEmpty() && price.isNullOrEmpty())) {
            that.sortBy=null
            that.selectedCategories=null
            that.selectedBrands=null
            that.selectedPrice=null
            that.searchQuery=null
            that.servicesModel.categories = that.servicesModel.categories?.map { it.copy(isSelected = false) }?.toMutableList()
            that.servicesModel.brand = that.servicesModel.brand?.map { it.copy(isSelected = false) }?.toMutableList()
            that.searchFiltersList?.clear()
            that.binding!!.filterCount.visibility = View.GONE
            that.binding!!.searchFilterLayout.visibility = View.GONE
        }
        if (!price.isNullOrEmpty()) {
            // Example: "$10.00 - $50.00" splits into two parts, which strip to 10 and 50 and add
            // "price >= 10 AND price <= 50". "$10.50" leaves "10.50", which is not an Int, so no
            // price query is added.
            val pricelist = price.split(" - ")
            if (pricelist.size == 2) {
                val firstPrice: Int? = pricelist[0].replace("$", "").replace(".00", "").toIntOrNull()
                val secondPrice: Int? = pricelist[1].replace("$", "").replace(".00", "").toIntOrNull()
                if (firstPrice != null && secondPrice != null) {
                    that.filterQueries.add("price >= $firstPrice AND price <= $secondPrice")
                }
            }
        }
        if (! that.selectedCategories.isNullOrEmpty()) {
            val categoriesList = that.selectedCategories!!.split(",").map { it.trim() }
            if (categoriesList.isNotEmpty()) {
                // Example: "Shoes, Bags" becomes parent_category.Category: "Shoes" OR
                // parent_category.Category: "Bags" as a single query entry. Brands below are built
                // the same way but use single quotes on Brand.Brand.
                val categoryFilter = categoriesList.joinToString(
                    separator = " OR ",
                    transform = { "parent_category.Category: \"$it\"" }
                )
                that.filterQueries.add(categoryFilter)
            }
        }

        if (! that.selectedBrands.isNullOrEmpty()) {
            val brandsList =  that.selectedBrands!!.split(",").map { it.trim() }
            if (brandsList.isNotEmpty()) {
                val brandFilter = brandsList.joinToString(
                    separator = " OR ",
                    transform = { "Brand.Brand: '$it'" }
                )
                that.filterQueries.add(brandFilter)
            }
        }

        (that.activity as MainActivity?)?.runOnUiThread {
            that.performSearch()

        }
        // The price range is parsed again, the same way as above, for the display list.
        var priceFilter = ""
        if (!price.isNullOrEmpty()) {
            val pricelist = price.split(" - ")
            if (pricelist.size == 2) {
                val firstPrice: Int? = pricelist[0].replace("$", "").replace(".00", "").toIntOrNull()
                val secondPrice: Int? = pricelist[1].replace("$", "").replace(".00", "").toIntOrNull()
                if (firstPrice != null && secondPrice != null) {
                    priceFilter = "price >= $firstPrice AND price <= $secondPrice"
                }
            }
        }

        // Any query that starts with price, case ignored, is replaced by priceFilter; other
        // queries pass through unchanged.
        val updatedB = that.filterQueries.map { filter ->
            when {
                filter.startsWith("Price", ignoreCase = true) -> priceFilter
                else -> filter
            }
        }.toMutableList()
        val displayFilters = arrayListOf<String>()
        if (search.hasValue()) {
            displayFilters.add(search.toString())
        }

        // Category and brand queries contain those words, so only the price query is kept here.
        // Categories and brands are added back below as one chip per value.
        val filteredB = updatedB.filter { filter ->
            !filter.contains("category", ignoreCase = true) &&
                    !filter.contains("brand", ignoreCase = true)
        }
        displayFilters.addAll(filteredB)

        if (!that.selectedCategories.isNullOrEmpty()) {
            val categories = that.selectedCategories!!.split(",").map { it.trim() }
            categories.forEach { displayFilters.add("Category: \"$it\"") }
        }
        if (!that.selectedBrands.isNullOrEmpty()) {
            val brands = that.selectedBrands!!.split(",").map { it.trim() }
            brands.forEach { displayFilters.add("Brand: \"$it\"") }
        }

        that.searchFiltersList = displayFilters
        // A clearAll entry is appended only when there are at least two chips.
        if (displayFilters.size > 1) {
            that.searchFiltersList!!.add("clearAll")
        }
        // The adapter gets the raw price string and a FilterSelectionHandler bound to the
        // fragment.
        that.filterAdapter = ChipAdapter(that.context, that.searchFiltersList!!, price, FilterSelectionHandler(that))
        that.binding!!.searchFilter.apply {
            layoutManager = LinearLayoutManager(that.activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = that.filterAdapter
        }

        that.performSearch()
    }

    /**
     * Forwards a selected item to the owner as a payment-gateway callback; both casts must match
     * or a ClassCastException is thrown.
     */
    override fun onItemSelected(paymentData: Any) {
        val action = owner as (PaymentGatewayObject) -> Unit
        action.invoke(paymentData as PaymentGatewayObject)
    }
    
}
