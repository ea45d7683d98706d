/*
 * Holds an untyped target and casts it differently in each method. updateSelectedList needs an
 * OrderDialog, and upsertProductRating needs a FeedbackDialogFragment, so calling the other method
 * throws ClassCastException.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import co.dorrotro.pojos.ProductRatingParam
import co.dorrotro.utils.CommonUtils

class RatingListBinder(private val target: Any) {
    fun updateSelectedList(selectedItems: ArrayList<*>?, categoriesList: ArrayList<*>) {
        val dialog = target as OrderDialog
         dialog.progressView?.visibility = View.VISIBLE
         dialog.titleText?.apply {
            // A list [a, b] becomes "a, b". A null list keeps the current title.
            text = selectedItems?.toString()?.replace("[", "")?.replace("]", "") ?: dialog.titleText?.text
         }
         // A null list prints as "null". Both null and empty lists clear the title and hide the
         // count.
         if(selectedItems.toString() != "null" && CommonUtils.isNotEmpty(selectedItems)) {
             // Shows the item count, so two selected items show "2".
             dialog.descriptionText?.text = selectedItems?.size.toString()
             dialog.descriptionText?.visibility = View.VISIBLE
             dialog.titleText?.text = selectedItems.toString().replace("[", "").replace("]", "")
         } else {
             dialog.titleText?.text = ""
             dialog.descriptionText?.visibility = View.GONE
         }
    }

    fun upsertProductRating(it: ProductRatingParam) {
        val dialog = target as FeedbackDialogFragment
        // Matches on productId. An existing entry takes the new comments and rating in place, and
        // an unmatched param is appended.
        val foundSelected = dialog.negativeFeedbackItems.find { foundItem -> foundItem.productId == it.productId }
         if (foundSelected != null) {
             val index = dialog.negativeFeedbackItems.indexOf(foundSelected)
             foundSelected.comments = it.comments
             foundSelected.rating = it.rating
             dialog.negativeFeedbackItems[index] = foundSelected
         } else {
             dialog.negativeFeedbackItems.add(it)
         }
    }
}
