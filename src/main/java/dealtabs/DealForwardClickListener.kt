package dealtabs

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler

/** A tap on the add area of a deal row counts as a tap on its add button. */
class DealForwardClickListener(private val holder: TabHandler.DealAdapter.DealViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // performClick runs the add button's own listener, so both taps act alike.
        holder.addButton.performClick()
    }
}
