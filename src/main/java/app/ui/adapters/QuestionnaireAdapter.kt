/*
 * Shows a list of questionnaire items as RecyclerView rows. Each row has a label and one input,
 * chosen by the item's rating type: a thumbs pair, a star bar or a comment box. Each holder
 * attaches its listeners once, when it is created. Binding detaches them while it loads an item's
 * saved answer, then attaches them again. Comment edits are written back into the item and handed
 * to `listener`.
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
import co.dorrotro.libs.alertdialog.QuestionnaireUpdater
import co.dorrotro.pojos.Questionnaire
import co.dorrotro.pojos.RatingType
import com.willy.ratingbar.ScaleRatingBar
import handlers.DeferredLinkObserver

class QuestionnaireAdapter() : RecyclerView.Adapter<QuestionnaireAdapter.QuestionnaireViewHolder>() {
    /**
     * Both lateinit fields throw if read before being set; the no-arg constructor leaves them
     * unset, and the secondary constructor sets both.
     */
    lateinit var questionnaires: List<Questionnaire>
    lateinit var context: Context

    /**
     * While null, comment edits still update the item but are not reported anywhere.
     */
    @JvmField var listener: QuestionnaireUpdater? = null
    constructor(context: Context, questionnaires: List<Questionnaire>, orderUid: String) : this() { this.context = context; this.questionnaires = questionnaires }

    override fun getItemCount(): Int  = questionnaires.size

    inner class QuestionnaireViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.text)
        val comments: EditText = view.findViewById(R.id.editText)
        val thumbUpIcon: ImageView = view.findViewById(R.id.InitiateRating)
        val thumbDownIcon: ImageView = view.findViewById(R.id.resetRating)
        val ratingBar: ScaleRatingBar = view.findViewById(R.id.scaleRatingBar)
        val container: LinearLayout = view.findViewById(R.id.thumbRating)
        /**
         * Held as fields so that onBindViewHolder can detach and reattach these same instances.
         */
        val ratingListener = RatingChangeListener2(this@QuestionnaireAdapter, this)
        val commentWatcher = QuestionnaireCommentWatcher(this, this@QuestionnaireAdapter)

        init {
            thumbDownIcon.setOnClickListener(RatingClickListener(this@QuestionnaireAdapter, this))
            thumbUpIcon.setOnClickListener(DeferredLinkObserver(1, this@QuestionnaireAdapter, this))
            ratingBar.setOnRatingChangeListener(ratingListener)
            comments.addTextChangedListener(commentWatcher)
        }

        /**
         * true tints thumbDownIcon red and clears thumbUpIcon; false does the reverse, so only one
         * icon is tinted at a time.
         */
        fun highlightSelection(isThumbsUp: Boolean) {
            with(thumbDownIcon) {
                if (isThumbsUp) {
                    setColorFilter(ColorResolver.getColor(this@QuestionnaireAdapter.context, R.color.red))
                    thumbUpIcon.colorFilter = null
                } else {
                    setColorFilter(null)
                    thumbUpIcon.setColorFilter(ColorResolver.getColor(this@QuestionnaireAdapter.context, R.color.red))
                }
            }
        }

        inner class QuestionnaireCommentWatcher(private val viewHolder: QuestionnaireViewHolder, private val adapter: QuestionnaireAdapter) : TextWatcher {
            override fun beforeTextChanged(srequence: CharSequence?, sstart: Int, scount: Int, safter: Int) {}

            override fun onTextChanged(string: CharSequence?, istart: Int, ibefore: Int, icount: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The item is looked up by the holder's current position, so the edit lands on
                // whatever item the row shows now; it is changed in place and that same object is
                // passed on.
                adapter.questionnaires[viewHolder.absoluteAdapterPosition].apply {
                    comments = viewHolder.comments.text.toString()
                    adapter.listener?.upsertQuestionnaire(this)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: QuestionnaireViewHolder, position: Int) {
        val quest = questionnaires[position]
        with(holder) {
            label.text = quest.itemLabel
            // a reused row shows this item's own answer; the listeners are off, as nothing was answered
            comments.removeTextChangedListener(commentWatcher)
            comments.setText(quest.comments)
            comments.addTextChangedListener(commentWatcher)
            ratingBar.setOnRatingChangeListener(null)
            // A missing or non-numeric rating shows as an empty bar, e.g. "4.5" gives 4.5f, and
            // null or "abc" gives 0f.
            ratingBar.rating = quest.rating?.toFloatOrNull() ?: 0f
            ratingBar.setOnRatingChangeListener(ratingListener)
            // Matches the exact strings, so "5" or "5.00" fall to the else branch, which clears
            // both tints left over from a previous item.
            when (quest.rating) {
                "5.0" -> highlightSelection(true)
                "0.0" -> highlightSelection(false)
                else -> { thumbDownIcon.colorFilter = null; thumbUpIcon.colorFilter = null }
            }

            // Each listed type makes one of the three input views visible and hides the other two,
            // so a recycled row keeps no view from its previous type.
            with(quest.questionnaireRatingType) {
                when (this) {
                    RatingType.THUMBS, RatingType.YES_NO -> {
                        container.visibility = View.VISIBLE
                        comments.visibility = View.GONE
                        ratingBar.visibility = View.GONE
                    }

                    RatingType.STARS -> {
                        ratingBar.visibility = View.VISIBLE
                        container.visibility = View.GONE
                        comments.visibility = View.GONE
                    }

                    RatingType.COMMENT -> {
                        comments.visibility = View.VISIBLE
                        ratingBar.visibility = View.GONE
                        container.visibility = View.GONE
                    }
                }
            }
            // Only the last row gets list_bg; every other row clears its background, in case a
            // recycled row was last before.
            if (position == questionnaires.size - 1)
                itemView.setBackgroundColor(ColorResolver.getColor(context, R.color.list_bg))
            else itemView.background = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionnaireViewHolder {
        // The row is inflated with the adapter's context, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        val v = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false)
        return QuestionnaireViewHolder(v)
    }
}
