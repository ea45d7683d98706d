/*
 * Shows predefined feedback items as tags, with selected ones in black and the rest in grey. The
 * items list is replaced as a whole, and feedbacks reads that same list as PredefinedFeedback.
 * Each row's tap goes to an OptionClickListener of kind 1, which gets this adapter and the row's
 * holder.
 */
package app.feedback

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sysabex.OptionClickListener
import co.dorrotro.databinding.ItemTagBinding
import co.dorrotro.pojos.PredefinedFeedback

/** The predefined comments of the feedback sheet as tags; a tap ticks or unticks one. */
class PredefinedFeedbackAdapter : RecyclerView.Adapter<PredefinedFeedbackAdapter.FeedbackViewHolder>() {

    /** The sheet whose chosen comments follow the ticks. */
    class Host(val owner: Any)

    var context: Context? = null
    var listener: ((Any, Boolean) -> Unit)? = null
    var dialog: Host? = null

    /**
     * Only assigning a new list redraws the rows; changes made inside the current list are not
     * shown by this setter.
     */
    var items: List<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The cast is unchecked, so an item that is not a PredefinedFeedback fails only when
     * onBindViewHolder reads it.
     */
    @Suppress("UNCHECKED_CAST")
    val feedbacks: List<PredefinedFeedback> get() = items as List<PredefinedFeedback>

    class FeedbackViewHolder(val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder =
        FeedbackViewHolder(ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        val feedback = feedbacks[position]
        holder.binding.label.text = feedback.label
        // Colour alone marks the tick: black when selected, grey when not.
        holder.binding.label.setTextColor(if (feedback.isSelected) Color.BLACK else Color.GRAY)
        holder.itemView.setOnClickListener(OptionClickListener(1, this, holder))
    }
}
