/*
 * Shows each FeedbackDtoItem as a row with a label, an optional image, and either a star bar or
 * the thumb icons, chosen by the adapter-wide ratingType, plus a comment field. Each view holder
 * keeps its own rating and comment. The listeners wired in its init get both the adapter and the
 * holder. The comment watcher sends the rating and comment to listener as a ProductRatingParam,
 * but only once a rating exists. onBindViewHolder clears all of this state first, because a
 * recycled holder still carries the previous row's values.
 */
package app.ui.adapters

import co.dorrotro.R

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorResolver
import strings.StringUtils as StringUtils2
import co.dorrotro.libs.alertdialog.RatingListBinder
import co.dorrotro.pojos.FeedbackDtoItem
import co.dorrotro.pojos.ProductRatingParam
import co.dorrotro.pojos.RatingType
import com.facebook.drawee.view.SimpleDraweeView
import com.willy.ratingbar.ScaleRatingBar
import listeners.GiftGameClickListener

class FeedbackAdapter(val context: Context, val items: List<FeedbackDtoItem>, sequenceNumber: String, val ratingType: RatingType) : RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder>() {

    /**
     * Receives the upserts from the comment watcher; while it is null, edits only update holder
     * state.
     */
    var listener: RatingListBinder? = null

    override fun getItemCount(): Int = items.size

    inner class FeedbackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.text)
        val image: SimpleDraweeView = view.findViewById(R.id.image)
        val commentInput: EditText = view.findViewById(R.id.editText)
        val thumbUpIcon: ImageView = view.findViewById(R.id.resetRating)
        val thumbDownIcon: ImageView = view.findViewById(R.id.InitiateRating)
        val ratingBar: ScaleRatingBar = view.findViewById(R.id.scaleRatingBar)
        val container: LinearLayout = view.findViewById(R.id.thumbRating)
        /**
         * Null means this row has no rating yet; the comment watcher sends nothing while it is
         * null.
         */
        var rating: Double? = null
        var comment: String = ""

        init {
            // Each listener gets both the adapter and this holder, so it can reach items, listener
            // and this holder's rating and comment.
            thumbDownIcon.setOnClickListener(ResetRatingClickListener(this@FeedbackAdapter, this))
            thumbUpIcon.setOnClickListener(GiftGameClickListener(1, this@FeedbackAdapter, this))
            ratingBar.setOnRatingChangeListener(RatingChangeListener(this@FeedbackAdapter, this))
            commentInput.addTextChangedListener(FeedbackCommentWatcher(this, this@FeedbackAdapter))
            // A new row starts with its comment field not focusable.
            setEditable(false)
        }

        /**
         * False clears isFocusable; true sets isFocusableInTouchMode, which on Android also makes
         * the view focusable, so the field can take input.
         */
        fun setEditable(editable: Boolean) {
            with(commentInput) {
                if (editable) isFocusableInTouchMode = true
                else isFocusable = false
            }
        }

        /**
         * Afterwards exactly one icon is tinted red: true tints thumbUpIcon and clears
         * thumbDownIcon, and false does the reverse.
         */
        fun highlightSelection(isThumbsDown: Boolean) {
            with(thumbUpIcon) {
                if (isThumbsDown) {
                    setColorFilter(ColorResolver.getColor(this@FeedbackAdapter.context, R.color.red))
                    thumbDownIcon.colorFilter = null
                } else {
                    setColorFilter(null)
                    thumbDownIcon.setColorFilter(ColorResolver.getColor(this@FeedbackAdapter.context, R.color.red))
                }
            }
        }

        inner class FeedbackCommentWatcher(private val viewHolder: FeedbackViewHolder, private val adapter: FeedbackAdapter) : TextWatcher {
            override fun beforeTextChanged(srequence: CharSequence?, sstart: Int, scount: Int, safter: Int) {}

            override fun onTextChanged(string: CharSequence?, istart: Int, ibefore: Int, icount: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The comment is kept even without a rating, so a later rating can be sent
                // together with the current text.
                viewHolder.comment = viewHolder.commentInput.text.toString()
                val rating = viewHolder.rating ?: return
                // The item is found by the holder's current position, so the upsert targets the
                // row this holder shows now.
                val feedback = adapter.items[viewHolder.absoluteAdapterPosition]
                adapter.listener?.let {
                    it.upsertProductRating(ProductRatingParam(feedback.id, feedback.label, rating, viewHolder.comment))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        val item = items[position]
        with(holder) {
            // Detaching the listener first keeps the reset to 0 from reaching the rating listener;
            // a fresh listener is attached right after.
            ratingBar.setOnRatingChangeListener(null) // a rating set here is not the user's
            ratingBar.rating = 0f
            ratingBar.setOnRatingChangeListener(RatingChangeListener(this@FeedbackAdapter, holder))
            // Rating must be null before setText("") below, because that call fires
            // afterTextChanged, which then returns early instead of upserting an empty comment for
            // the previous row's item.
            rating = null
            comment = ""
            commentInput.setText("")
            commentInput.visibility = View.VISIBLE
            thumbUpIcon.colorFilter = null
            thumbDownIcon.colorFilter = null
            // Icon tints and focusability are cleared, so nothing from the holder's previous row
            // shows.
            setEditable(false)
            label.text = item.label
            // The image is visible only when imageUrl is non-null and StringUtils2.isBlank reports
            // it not blank; otherwise it is GONE.
            item.imageUrl?.let {
                if (!StringUtils2.isBlank(it)) {
                    image.visibility = View.VISIBLE
                    image.setImageURI(item.imageUrl)
                } else
                    image.visibility = View.GONE
            } ?: run {
                image.visibility = View.GONE
            }
            // Only STARS shows the star bar; THUMBS and every other type show the thumb container
            // instead.
            with(ratingType) {
                when (this) {
                    RatingType.THUMBS -> {
                        ratingBar.visibility = View.GONE
                        container.visibility = View.VISIBLE
                    }

                    RatingType.STARS -> {
                        ratingBar.visibility = View.VISIBLE
                        container.visibility = View.GONE
                    }

                    else -> {
                        ratingBar.visibility = View.GONE
                        container.visibility = View.VISIBLE
                    }
                }
            }
            // Only the last position sets the list_bg background; other positions leave itemView's
            // background unchanged.
            if (position == items.size - 1)
                itemView.setBackgroundColor(ColorResolver.getColor(context, R.color.list_bg))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false)
        return FeedbackViewHolder(v)
    }
}
