/*
 * Attaches a throttled position listener to a product list adapter and does nothing when an item
 * is selected.
 */
package co.dorrotro.fragments

import app.home.ServiceListAdapter
import app.home.ThrottledPositionListener
import co.dorrotro.ui.model.IProductItem

class ProductItemClickListener(
    adapter: ServiceListAdapter<IProductItem>
) : ThrottledPositionListener<IProductItem>(adapter) {

    // Selections are ignored.
    override fun onPositionSelected(item: IProductItem) {
    }
}
