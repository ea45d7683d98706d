/*
 * Keeps the view state of one selectable deal option and can tell the given callback when that
 * state is set.
 */
package app.sysabex

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import co.dorrotro.dealdiscounts.model.DiscountModel

class DealSelection(context: Context, val deal: DiscountModel, private val callback: ((Boolean, Int, DiscountModel, String) -> Unit)?) {
    /**
     * Stays null until the owner attaches a view, and updateView does nothing without it.
     */
    var textView: TextView? = null
    var selected = false
    /**
     * Holds -1 until the owner assigns it, and that value is what the callback gets.
     */
    var position = -1
    var label: String? = null

    fun updateView(selected: Boolean, notify: Boolean) {
        if (textView != null) {
            val textView = textView!!
            if (selected) {
                // selected option background
                textView.setBackgroundResource(2131231695)
                textView.setTextColor(Color.WHITE)
            } else {
                // unselected option background
                textView.setBackgroundResource(2131231694)
                textView.setTextColor(Color.BLACK)
            }
            // The flag changes only when a view exists, so it can drift from a request made before
            // attachment.
            this.selected = selected
            if (notify) {
                // The callback receives the new state, this option's position, its deal and the
                // text currently shown.
                callback?.run { invoke(selected, position, deal, textView.text.toString()) }
            }
        }
    }
}
