/*
 * Handles the tap that bindList wires as the adapter's itemClickListener. It opens the product
 * screen for any item that is not an activated deal.
 */
package co.dorrotro.ui.components

import app.home.ThrottledItemListener
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.model.ViewRouter

class ViewProductListener(private val view: ProductListView) : ThrottledItemListener<MenuItemObject>()
{
    override fun onItemClick(item: IListItem, position: Int?)
    {
        val productObject = item as MenuItemObject

        if (productObject.isActivatedDealObject)
        {
            return
        }

        // This is true for every layout except VerticalLayoutType, including the other vertical
        // variant.
        ViewRouter.instance.viewProduct(ProductListView.findActivity(view.context), productObject, view.collectionData, (view.layoutType != LayoutType.VerticalLayoutType), true)
    }
}
