/*
 * Clears a feedback row's rating: it shows the comment box and makes it editable, turns off
 * selection highlighting and sets the holder's rating to 0.0. If the adapter has a listener, it
 * gets an upsert with that 0.0 and the item's id, label and comment before the comment box takes
 * focus.
 */
package app.ui.adapters

import android.view.View
import co.dorrotro.pojos.ProductRatingParam

class ResetRatingClickListener(val owner: FeedbackAdapter, val holder: FeedbackAdapter.FeedbackViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        val item = owner.items[holder.absoluteAdapterPosition]
        val commentInput = holder.commentInput
        commentInput.visibility = View.VISIBLE
        holder.setEditable(true)
        holder.highlightSelection(false)
        holder.rating = 0.0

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
