/*
 * Shows the active filters as removable chips, plus a clear-all chip. Each item is first passed
 * through StringUtils.replace with a double quote and an empty string. The value "clearAll" shows
 * only the clear label, and any other value shows a capitalized label and a remove icon. Taps go
 * to ResourceMessageClickListener, which gets the position, or to MessageClickListener, which gets
 * the cleaned text and the position.
 */
package app.search.ui

import strings.StringUtils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import co.dorrotro.R

class ChipAdapter(
    @JvmField val context: Context?,
    val items: ArrayList<String>,
    val price: String?,
    @JvmField val onItemClick: (String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val animator = recyclerView.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChipViewHolder
         // Inside apply, this is the cleaned string, so the adapter must be named as
         // this@ChipAdapter.
         StringUtils.replace(items[position], "\"", "").apply {
            val isClearAll=this=="clearAll"
            val div=viewHolder.divider
            val clear=viewHolder.clearAllLabel
            val label=viewHolder.label
            // Both branches set all three visibilities because a holder can be recycled between
            // clear-all and normal rows.
            if (isClearAll){
                label.visibility= View.GONE
                div.visibility= View.GONE
                clear.visibility= View.VISIBLE
                clear.setOnClickListener(ResourceMessageClickListener(this@ChipAdapter, position))
            }
            else {
                // Only the first character changes: "brand" becomes "Brand", and an empty string
                // stays empty.
                val capitalized = this.replaceFirstChar { it.uppercaseChar() }
                // A label that passes this check shows the adapter's single price value instead of
                // its own text; a null price prints as "Price: null".
                if (StringUtils.contains(capitalized, "price", true)) {
                    viewHolder.label.text = "Price: $price"
                } else {
                    viewHolder.label.text = capitalized
                }
                label.visibility= View.VISIBLE
                div.visibility= View.VISIBLE
                clear.visibility= View.GONE
                // The cleaned text, not the raw item, is what the listener receives.
                viewHolder.removeIcon.setOnClickListener(MessageClickListener(this@ChipAdapter, this, position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.select_item_popup, parent, false)
        return ChipViewHolder(view)
    }

    inner class ChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.tv_category_name)
        val removeIcon: View = view.findViewById(R.id.iv_cancel)
        val clearAllLabel: TextView = view.findViewById(R.id.tv_clear)
        val divider: View = view.findViewById(R.id.v_divider)
    }
}
