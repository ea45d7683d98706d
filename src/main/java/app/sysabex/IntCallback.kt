package app.sysabex

import co.dorrotro.dealdiscounts.TabHandler

/** A tab of the deal strip was tapped: selects it and scrolls the deals to it. */
class IntCallback(private val handler: TabHandler, private val adapter: TabHandler.TabAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        handler.selectedTabPosition = position
        adapter.selectTab(position)
        // A tab with no range is only selected. Offset 0 puts that range's first deal at the top.
        val range = handler.tabRanges[position] ?: return
        handler.snappingGridLayoutManager.scrollToPositionWithOffset(range.first, 0)
    }
}
