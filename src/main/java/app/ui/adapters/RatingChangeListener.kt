/*
 * Handles a rating-bar change in a feedback row: it stores the new rating on the holder, shows the
 * comment box and makes it editable, sends the adapter's listener (if one is set) an upsert with
 * the item's id, label, rating and comment, and then focuses the comment box.
 */
package app.ui.adapters

import android.view.View
import co.dorrotro.pojos.ProductRatingParam

class RatingChangeListener(val owner: FeedbackAdapter, val holder: FeedbackAdapter.FeedbackViewHolder): com.willy.ratingbar.BaseRatingBar.OnRatingChangeListener {
    override fun onRatingChange(rating: Float) {
        // The row is found by the holder's adapter position at the moment the callback fires.
        val item = owner.items[holder.absoluteAdapterPosition]
        holder.rating = rating.toDouble()
        val commentInput = holder.commentInput
        commentInput.visibility = View.VISIBLE
        holder.setEditable(true)

        val l = owner.listener
        if (l != null) {
            l.upsertProductRating(
                ProductRatingParam(
                    item.id,
                    item.label,
                    holder.rating!!,
                    holder.comment
                )
            )
        }

        commentInput.requestFocus()
    }
}
