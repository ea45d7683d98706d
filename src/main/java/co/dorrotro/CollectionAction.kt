/*
 * Runs one of two actions, chosen by kind. Kind 0 handles a tap on a menu category in the main
 * activity: deal collections go to the deal-discount screen and all others to the service provider
 * screen. Any other kind refreshes a product collection fragment. It sets the title and rebinds
 * the product list, and when a search term is given it shows a result line with the quoted term in
 * bold.
 */
package co.dorrotro

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import co.dorrotro.fragments.ProductCollectionFragment
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.MenuCategoryObject
import co.dorrotro.ui.model.ViewRouter

class CollectionAction(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                MainActivity.orderLiveData.let {
                    val mainActivity = target as MainActivity?
                    val menuItemObject = payload as MenuCategoryObject?
                    val isDealAndDiscountCollection = menuItemObject!!.isDealAndDiscountCollection
                    val servicesModel = mainActivity!!.servicesModel
                    if (isDealAndDiscountCollection) {
                        ViewRouter.getInstance().displayDealDiscountFragment(
                            mainActivity,
                            null,
                            null,
                            false,
                            false,
                            servicesModel.activeService?.slug,
                            null,
                        )
                    } else {
                        // The category's id becomes the collection id, typed as a banner
                        // collection with the fixed name "Banner Products".
                        ViewRouter.getInstance().goToServiceProvider(
                            activity = mainActivity,
                            serviceID = servicesModel.activeService?.slug,
                            collectionName = menuItemObject.label,
                            collectionData = CollectionData(menuItemObject.id, "Banner Products", CollectionData.Type.BANNER)
                        )
                    }
                }
            }
            else -> {
                val fragment = target as ProductCollectionFragment?
                val title = fragment!!.binding.title
                val promoData = fragment.collectionData
                // A fragment with no collection data or no name gets an empty title.
                val name = promoData?.name ?: ""
                title.text = name
                val productListView = fragment.binding.productListView
                val products = fragment.products
                // The products are copied into a new ArrayList typed as list items before binding,
                // and the text filter is left empty.
                productListView.bindList(
                    text = "",
                    newList = ArrayList<co.dorrotro.ui.model.IListItem>(products),
                    collectionData = fragment.collectionData,
                    hideThumbnail = false
                )
                val searchItem = payload as String?
                if (searchItem != null) {
                    val collectionTitle = fragment.collectionData?.name ?: ""
                    // For example, 3 products, the term milk and the collection Dairy give: 3
                    // results have been found for "milk" in Dairy.
                    val results = fragment.products.size.toString() + " results have been found for \"" + searchItem + "\" in " + collectionTitle + "."
                    val spannable = SpannableString(results)
                    // start is the index of the opening quote, and the span ends 2 + term length
                    // later so both quotes are bold. In the example the quote is at index 30 and
                    // the span runs from 30 to 36.
                    val start = results.indexOf("\"$searchItem\"")
                    // Bold the quoted search term, quotes included
                    if (start != -1) spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + 2 + searchItem.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    fragment.binding.searchResultTv.text = spannable
                    fragment.binding.searchResultTv.visibility = View.VISIBLE
                }
            }
        }
    }
}
