/*
 * Loads more results by running the fragment's search again with the current search box text. On
 * the main thread, it adds any results to the adapter after removing a progress placeholder, and
 * then clears the isLoadingMore flag.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.SuggestProductItem
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchFragmentLoadMoreResultsClosure (private  val fragment : SearchFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
      val  query = fragment.binding.searchProducts.text.toString()
        val result = fragment.search(query)

        withContext(Dispatchers.Main){

            if(result.isNotEmpty()){
                val products = result as ArrayList<MenuItemObject>
                // The placeholder is matched with areItemsTheSame against a new
                // SuggestProductItem. Only the first match is removed.
                if(CommonUtils.isNotEmpty(fragment.adapter.data)) {
                    val indexOfProgressObject =
                        fragment.adapter.data.indexOfFirst { it.areItemsTheSame(SuggestProductItem()) }
                    if (indexOfProgressObject != -1) {
                        fragment.adapter.data.removeAt(indexOfProgressObject)
                    }
                }
                fragment.adapter.data.addAll(products)
                // A full data-set refresh is used because both a removal and an append may have
                // happened.
                fragment.adapter.notifyDataSetChanged()
            }
            // The flag is cleared even when the search returned nothing, so an empty page still
            // ends the loading state.
            fragment.isLoadingMore = false
        }
    }
}
