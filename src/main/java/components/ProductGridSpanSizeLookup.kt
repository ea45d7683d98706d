package components

import androidx.recyclerview.widget.GridLayoutManager

import co.dorrotro.ui.components.ProductListView

/**
 * Grid span size lookup for product list
 */
class ProductGridSpanSizeLookup(
    val productList: ProductListView
) : GridLayoutManager.SpanSizeLookup() {
    
    /**
     * A span count below 3 makes GridLayoutManager reject the full-width rows returned here.
     */
    override fun getSpanSize(position: Int): Int {
        val adapter = productList.adapter!!
        val viewType = adapter.getItemViewType(position)
        
        return when (viewType) {
            1 -> 1
            else -> 3 // Full span for other view types
        }
    }
}
