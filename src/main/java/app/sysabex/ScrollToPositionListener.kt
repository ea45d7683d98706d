/*
 * Smooth-scrolls the tab handler's grid to the start of one tab's range after the next layout pass
 * of the view.
 */
package app.sysabex

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler

class ScrollToPositionListener(private val handler: TabHandler, private val position: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The listener removes itself first, so each layout change after this one leaves the
        // scroll alone.
        v.removeOnLayoutChangeListener(this)

        handler.run {
            val scroller = snappingGridLayoutManager.GridSnapScroller(context)
            // The target is the first index in the tab's range, and tabRanges must have an entry
            // for this position.
            scroller.targetPosition = tabRanges[position]!!.first
            snappingGridLayoutManager.startSmoothScroll(scroller)
        }
    }
}
