/*
 * Lays every adapter item out in wrapping rows and scrolls them vertically by keeping its own
 * offset. onLayoutChildren places all items on each pass and records contentHeight, and
 * scrollVerticallyBy clamps scrollOffset to that height.
 */
package co.dorrotro.flowlayoutmanager

import androidx.recyclerview.widget.RecyclerView

/** Lays items out left to right and starts a new row when an item does not fit (chips, tags). */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val left = paddingLeft
        val right = width - paddingRight
        var x = left
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            // The x > left test keeps an item wider than the row on a row of its own. With width
            // 300 and items 120, 120 and 100 wide, the third would start at x = 240, so it moves
            // to a new row.
            if (x + w > right && x > left) {
                x = left
                y += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y - scrollOffset, x + w, y + h - scrollOffset)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
        contentHeight = y + rowHeight + paddingBottom
        val laidOutOffset = scrollOffset
        // After the content shrinks, clamps the offset and moves the children by the difference:
        // an offset of 500 with a new maximum of 200 shifts them down by 300.
        scrollOffset = scrollOffset.coerceIn(0, maxOf(0, contentHeight - height))
        offsetChildrenVertical(laidOutOffset - scrollOffset)
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val max = maxOf(0, contentHeight - height)
        val target = (scrollOffset + dy).coerceIn(0, max)
        // Returns only the distance applied: at offset 180 with a maximum of 200, a dy of 50 moves
        // 20.
        val consumed = target - scrollOffset
        scrollOffset = target
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
