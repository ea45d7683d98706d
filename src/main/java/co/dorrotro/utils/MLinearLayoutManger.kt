package co.dorrotro.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that survives the adapter changing under a running layout
 * (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException): the pass is skipped
 * and the next layout draws the new data.
 */
class MLinearLayoutManger : LinearLayoutManager {

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(orientation: Int) : super(null, orientation, false)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // Only IndexOutOfBoundsException is swallowed, and it leaves this pass without a
            // layout. Any other exception still propagates.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    /**
     * Predictive animations add a pre-layout pass over the old positions. With them off there is
     * one pass fewer over data that may have changed.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
