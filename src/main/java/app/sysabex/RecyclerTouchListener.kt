package app.sysabex

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import co.dorrotro.dealdiscounts.TabHandler

/** A touch on the deal list means the user scrolls it: the tab follows the list once it stops. */
class RecyclerTouchListener(private val handler: TabHandler) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        handler.needsSnapCheck = true
        // False lets the list scroll as usual; the touch only sets the flag.
        return false
    }
}
