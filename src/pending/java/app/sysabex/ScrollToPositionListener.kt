package app.sysabex

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler

class ScrollToPositionListener(private val handler: TabHandler, private val position: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)

        handler.run {
            val scroller = co.dorrotro.lib.GridSnapScroller(context)
            scroller.targetPosition = tabRanges[position]!!.second
            snappingGridLayoutManager.startSmoothScroll(scroller)
        }
    }
}
