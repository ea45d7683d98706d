/*
 * One-shot layout listener. On the first layout change of its view, it unregisters itself, moves
 * the handler to initialPosition and refreshes the whole adapter.
 */
package co.dorrotro.dealdiscounts

import android.view.View

class LayoutChangeListener(
    private val handler: TabHandler,
    private val initialPosition: Int,
    private val adapter: TabHandler.TabAdapter
) :

    View.OnLayoutChangeListener {
    /**
     * Removing the listener first ensures that later layout passes do not repeat the jump. The v
     * as View cast throws if v is null.
     */
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        (v as View).removeOnLayoutChangeListener(this)
        handler.moveToPosition(initialPosition)
        adapter.notifyDataSetChanged()

    }
}
