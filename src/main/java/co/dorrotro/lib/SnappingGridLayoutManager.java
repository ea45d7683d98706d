/*
 * Grid layout manager whose smooth scroll uses its own scroller. Each call builds a fresh
 * GridSnapScroller aimed at the requested position and starts it. The target ends aligned to the
 * top edge rather than merely brought into view, at a speed scaled by screen density.
 */
package co.dorrotro.lib;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingGridLayoutManager extends GridLayoutManager {
    public SnappingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on every call, and startSmoothScroll replaces any smooth scroll
        // still running.
        GridSnapScroller gridSnapScroller = new GridSnapScroller(recyclerView.getContext());
        gridSnapScroller.setTargetPosition(position);
        startSmoothScroll(gridSnapScroller);
    }

    public final class GridSnapScroller extends LinearSmoothScroller {
        @Override // androidx.recyclerview.widget.LinearSmoothScroller
        public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Returns milliseconds per pixel, so dividing by density keeps physical speed steady:
            // 15/480 ≈ 0.031 ms at 480 dpi, a third of the ≈0.094 ms at 160 dpi. That is faster
            // than LinearSmoothScroller's default of 25 per dpi.
            return 15.0f / displayMetrics.densityDpi;
        }

        @Override // androidx.recyclerview.widget.LinearSmoothScroller
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the layout manager so the scroll direction follows its orientation and
            // reverse-layout setting.
            return SnappingGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        public GridSnapScroller(Context context) {
            super(context);
        }

        // Always snap the target item to the start of the list
        @Override // androidx.recyclerview.widget.LinearSmoothScroller
        public final int getVerticalSnapPreference() {
            return -1;
        }
    }
}
