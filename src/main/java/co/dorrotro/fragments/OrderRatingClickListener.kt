/*
 * A click listener whose `mode` decides what `target` and `data` must be. In mode 0, `target` is a
 * recent-order view holder: the order at its position is passed to `data` as an item-selection
 * callback. In every other mode, `target` is a feedback dialog and `data` a `FeedbackDto`. The
 * rating and comments are checked, then sent through `Api.instance.rateOrder`, with the reply
 * handled by `ActionCallback(dialog, 1)`.
 */
package co.dorrotro.fragments

import android.view.View
import co.dorrotro.ActionCallback
import co.dorrotro.R
import co.dorrotro.api.Api
import co.dorrotro.libs.alertdialog.FeedbackDialogFragment
import co.dorrotro.pojos.FeedbackDto
import co.dorrotro.pojos.RateOrderParam
import co.dorrotro.utils.Utilities

class OrderRatingClickListener(val mode: Int, val target: Any, val data: Any) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when(mode) {
            0 -> {
                val holder = target as RecentOrdersFragment.RecentOrdersAdapter.RecentOrderViewHolder
                val dto = holder.adapter.getItem(holder.adapterPosition)
                // A null item at the holder's position is ignored, and no callback is made.
                if(dto != null) {
                    (data as app.home.ItemSelectionCallback<Any?>).onItemSelected(dto)
                }
            }
            else -> {
                val dialog = target as FeedbackDialogFragment
                val storeRating = dialog.storeRating
                // A rating that is null or exactly 0.0 counts as "not rated" and falls through to
                // the rating toast.
                if(storeRating != null && storeRating != 0.0) {
                    // Low ratings of 1.0 or 0.5 need either a positive feedback item or a
                    // non-empty comment. For example, 1.0 with the comment "late" is sent, while
                    // 1.0 with nothing else shows the validation toast.
                    if((storeRating == 1.0 || dialog.storeRating == 0.5) && dialog.positiveFeedbackItems.size == 0 && (dialog.editTextStoreComments.text == null || dialog.editTextStoreComments.text.length == 0)) {
                        Utilities.showToast(dialog.getString(R.string.feedback_text_validation))
                    } else {
                        val orderUid = (data as FeedbackDto).orderUid
                        val rating = dialog.storeRating!!
                        val storeComments = dialog.editTextStoreComments.text.toString()
                        val positiveFeedbackItems = dialog.positiveFeedbackItems
                        val negativeFeedbackItems = dialog.negativeFeedbackItems
                        val selectedComments = dialog.selectedComments
                        // Positive and negative feedback items are passed in the opposite order
                        // from how they are read above, matching the `RateOrderParam` parameter
                        // order.
                        val requestParameters = RateOrderParam(orderUid, rating, storeComments, negativeFeedbackItems, positiveFeedbackItems, selectedComments)
                        Api.instance.rateOrder(requestParameters, ActionCallback(dialog, 1))
                    }
                }
                else {
                    Utilities.showToast(dialog.getString(R.string.rating_text_validation))
                }
            }
        }
    }
}
