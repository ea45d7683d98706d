package dealtabs

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler

/** After the next layout, scrolls the deal list to the header of the tab at [position]. */
class ScrollOnLayoutListener(private val handler: TabHandler, private val position: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v?.removeOnLayoutChangeListener(this)
        val range = handler.tabRanges[position] ?: return
        handler.snappingGridLayoutManager.scrollToPositionWithOffset(range.first, 0)
        handler.needsSnapCheck = false
    }
}
