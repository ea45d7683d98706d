package app.callbacks

import co.dorrotro.dealdiscounts.TabHandler

/** A deal shown in the deal strip changed: its tabs and rows are drawn again. */
class TabHandlerTask(val handler: TabHandler, val type: Int) : Runnable {
    override fun run() {
        // Both adapters redraw in full because no positions are passed in.
        handler.tabAdapter.notifyDataSetChanged()
        handler.dealAdapter.notifyDataSetChanged()
    }
}
