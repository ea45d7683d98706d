/*
 * Linear layout manager that reports no vertical scrolling, so its RecyclerView never scrolls
 * vertically by itself.
 */
package co.dorrotro.utils;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NonScrollingManager extends LinearLayoutManager {

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollingManager(int orientation) {
        super(null, orientation, false);
    }

}
