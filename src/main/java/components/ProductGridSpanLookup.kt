package components

import androidx.recyclerview.widget.GridLayoutManager

import co.dorrotro.ui.components.ProductListView

/**
 * Span lookup for different view types in the grid
 */
class ProductGridSpanLookup(
    val productList: ProductListView
) : GridLayoutManager.SpanSizeLookup() {
    
    /**
     * Type 1 fills one cell and every other type takes 3, so the grid's span count must be at
     * least 3.
     */
    override fun getSpanSize(position: Int): Int {
        val adapter = productList.adapter!!
        val viewType = adapter.getItemViewType(position)
        
        return when (viewType) {
            1 -> 1 // Single span
            else -> 3 // Full span
        }
    }
}
