/*
 * Opens the product screen for a tapped item, unless the item is an activated deal. The router
 * gets this view's collection data and a flag derived from the layout variant.
 */
package co.dorrotro.ui.components

import app.home.ThrottledItemListener
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.model.ViewRouter

class ViewProductFallbackListener : ThrottledItemListener<MenuItemObject>
{
    private val view: ProductListView

    constructor(view: ProductListView)
    {
        this.view = view
    }

    override fun onItemClick(item: IListItem, position: Int?)
    {
        val productObject = item as MenuItemObject

        // Activated deals are ignored on tap and never reach the router.
        if (productObject.isActivatedDealObject)
        {
            return
        }

        // The fourth argument is false only for VerticalLayoutType. VerticalLayoutAltType still
        // passes true.
        ViewRouter.instance.viewProduct(ProductListView.findActivity(view.context), productObject, view.collectionData, view.layoutType != LayoutType.VerticalLayoutType, true)
    }
}
