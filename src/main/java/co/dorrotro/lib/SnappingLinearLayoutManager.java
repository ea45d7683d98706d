/*
 * Linear layout manager whose smooth scroll uses a LinearSnapScroller that brings the target item
 * to the top edge, keeping the library's default scroll speed. The orientation and reverse-layout
 * arguments pass straight through to LinearLayoutManager.
 */
package co.dorrotro.lib;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingLinearLayoutManager extends LinearLayoutManager {
    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller is built for each request and started through startSmoothScroll, which
        // stops any smooth scroll already running.
        LinearSnapScroller linearSnapScroller = new LinearSnapScroller(recyclerView.getContext());
        linearSnapScroller.setTargetPosition(position);
        startSmoothScroll(linearSnapScroller);
    }

    public final class LinearSnapScroller extends LinearSmoothScroller {
        public LinearSnapScroller(Context context) {
            super(context);
        }

        @Override // androidx.recyclerview.widget.LinearSmoothScroller
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates so the direction toward the target reflects this manager's orientation and
            // reverse layout.
            return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        // Always snap the target item to the start of the list
        @Override // androidx.recyclerview.widget.LinearSmoothScroller
        public final int getVerticalSnapPreference() {
            return -1;
        }
    }
}
