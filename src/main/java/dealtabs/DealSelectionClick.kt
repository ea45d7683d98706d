package dealtabs

import android.view.View
import app.sysabex.DealSelection

/** A tab of the deal strip: selects the tab's deal. */
class DealSelectionClick(private val kind: Int, private val selection: DealSelection, private val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is read at tap time, not when the listener was made.
        callback(selection.position)
    }
}
