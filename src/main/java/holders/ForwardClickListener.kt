package holders

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler

/** A tap on the add area of a deal's product row counts as a tap on its add button. */
class ForwardClickListener(private val holder: TabHandler.DealAdapter.ProductViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // performClick runs the add button's listener, so both taps behave the same.
        holder.addButton.performClick()
    }
}
