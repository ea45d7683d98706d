/*
 * Handles the add control that bindList wires as the adapter's bundleListener. Items with
 * customizations are sent to the product screen. Other items get one more unit through the cart
 * model. When that call reports true, the whole adapter is redrawn. In both cases the grid update
 * event fires, and the UI event fires too when the view opts in.
 */
package co.dorrotro.ui.components

import app.home.ThrottledItemListener
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter

class AddToCartListener(private val view: ProductListView) : ThrottledItemListener<MenuItemObject>()
{
    override fun onItemClick(item: IListItem, position: Int?)
    {
        val productObject = item as MenuItemObject

        if (productObject.hasCustomizations())
        {
            // The return skips the cart call, so customizable items are never added from the list
            // with default options.
            ViewRouter.instance.viewProduct(ProductListView.findActivity(view.context), productObject, view.collectionData, false, true)
            
            return
        }

        // A true result leads to a full notifyDataSetChanged, not a single-row refresh.
        if (ServicesModel.instance().addToCart(view.context, productObject, productObject.itemsOrdered + 1, view.collectionData, co.dorrotro.api.CheckoutCallbacks(view)))
        {
            if (view.adapter != null)
            {
                view.adapter!!.notifyDataSetChanged()
            }
        }
        
        // This runs even when addToCart returned false.
        EventManager.instance.updateGridItem(productObject.id)

        if (view.extraEventLaunchType === ProductListView.ExtraEventLaunchType.ITEM_UI_UPDATED)
        {
            EventManager.instance.updateUIElement(productObject.id)
        }
    }
}
