/*
 * Handles a tap that removes one unit of an item from the cart through the cart model, passing
 * ActivityCallbackHandler as the callback. It then fires the grid update event, plus the UI event
 * when the view opts in. There is no customization check and no adapter refresh, unlike
 * RemoveFromCartListener.
 */
package co.dorrotro.ui.components

import app.home.ThrottledItemListener
import co.dorrotro.ActivityCallbackHandler
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.model.ServicesModel

class RemoveFromCartCallbackListener : ThrottledItemListener<MenuItemObject>
{
    private val view: ProductListView

    constructor(view: ProductListView)
    {
        this.view = view
    }

    override fun onItemClick(item: IListItem, position: Int?)
    {
        val productObject = item as MenuItemObject
        val servicesModel = ServicesModel.instance()
        // The requested quantity is the current count minus one, so 3 becomes 2. The Boolean
        // result is ignored.
        servicesModel.addToCart(view.context, productObject, productObject.itemsOrdered - 1, view.collectionData, ActivityCallbackHandler(view))

        EventManager.instance.updateGridItem(productObject.id)

        if (view.extraEventLaunchType === ProductListView.ExtraEventLaunchType.ITEM_UI_UPDATED)
        {
            EventManager.instance.updateUIElement(productObject.id)
        }
    }
}
