package components

import androidx.recyclerview.widget.GridLayoutManager

import co.dorrotro.ui.components.ProductListView

/**
 * Span size lookup for mixed grid layouts
 */
class ProductListSpanSizeLookup(
    val productList: ProductListView
) : GridLayoutManager.SpanSizeLookup() {
    
    /**
     * View type 1 takes one column and every other type takes three, which needs a span count of 3
     * or more.
     */
    override fun getSpanSize(position: Int): Int {
        val adapter = productList.adapter!!
        val viewType = adapter.getItemViewType(position)
        
        return when (viewType) {
            1 -> 1 // Single column
            else -> 3 // Full width for other types
        }
    }
}
