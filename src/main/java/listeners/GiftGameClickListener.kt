package listeners

import android.view.View
import app.ui.adapters.FeedbackAdapter
import co.dorrotro.pojos.ProductRatingParam
import giftgame.GiftGameDialog

/** Click listener shared by several screens; [type] is the place that creates it. */
class GiftGameClickListener(private val type: Int, private val target: Any, private val extra: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // GiftGameDialog (0): the game is closed, its result is recorded
        if (type == 0) {
            (target as GiftGameDialog).hide()
            (extra as () -> Any?).invoke()
            // Type 0 ends here; any other type is handled as the feedback row below.
            return
        }
        // FeedbackAdapter (1): thumbs up for a product, the best rating, no comment needed
        val adapter = target as FeedbackAdapter
        val holder = extra as FeedbackAdapter.FeedbackViewHolder
        // The row's current position picks the item, so a row moved since binding still finds its
        // own.
        val item = adapter.items[holder.absoluteAdapterPosition]
        holder.commentInput.visibility = View.GONE
        holder.setEditable(false)
        holder.highlightSelection(true)
        // Set before the upsert, which sends this value; the comment goes along as the holder has
        // it.
        holder.rating = 5.0
        adapter.listener?.upsertProductRating(ProductRatingParam(item.id, item.label, holder.rating!!, holder.comment))
    }
}
