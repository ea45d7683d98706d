/*
 * Rebuilds the activity's carts from a repeated purchase order inside a coroutine. Items whose
 * product id is listed for update move into itemsToBeUpdated and feed cartToBeUpdated. The rest
 * feed cart, and any item toProduct cannot convert goes to MainActivity.addMissingItem.
 */
package co.dorrotro

import co.dorrotro.pojos.services.PurchaseOrderItemObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.InventoryLoader
import co.dorrotro.utils.Utilities
import kotlinx.coroutines.CoroutineScope

// Fills the cart from a repeated order and opens the basket, or reports that nothing is available.
internal class MainActivityReOrderClosure11x1(
    private val idsToBeUpdated: MutableList<String>,
    private val items: List<PurchaseOrderItemObject>,
    private val event: EventManager.RepeatOrderEvent,
    private val modifiedItems: ArrayList<PurchaseOrderItemObject>,
    private val activity: MainActivity,
    private val serviceObject: ServiceObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (idsToBeUpdated.isNotEmpty()) {
            for (item in items) {
                // An item is added once per matching id, so ids ["x", "x"] put the same item into
                // modifiedItems twice.
                for (id in idsToBeUpdated.toList()) {
                    if (item.marketProductItemId == id) {
                        modifiedItems.add(item)
                    }
                }
            }
            // modifiedItems comes from the caller, so anything it already held is copied into
            // itemsToBeUpdated too.
            event.purchaseOrder.itemsToBeUpdated.addAll(modifiedItems)
            // Removing the matched items keeps the loop further down from also adding them to the
            // regular cart.
            event.purchaseOrder.items.removeAll(modifiedItems)
            for (item in event.purchaseOrder.itemsToBeUpdated) {
                val orderItemObject = item.toProduct(activity.model, true)
                if (orderItemObject != null) {
                    activity.model.cartToBeUpdated.add(orderItemObject)
                } else {
                    MainActivity.addMissingItem(activity, item)
                }
            }
        }
        for (item in event.purchaseOrder.items) {
            val orderItemObject = item.toProduct(activity.model, false)
            if (orderItemObject != null) {
                activity.model.cart.add(orderItemObject)
            } else {
                MainActivity.addMissingItem(activity, item)
            }
        }
        // When nothing usable reached the cart, this reports sold out and drops deferred missing
        // items instead of opening the basket.
        if (activity.model.isCartEmpty()) {
            Utilities.showMessage(activity.resources.getString(R.string.all_items_sold_out))
            activity.model.clearDefferedMissingItems()
        } else {
            if (activity.missingItems.isNotEmpty()) {
                // The activity's list is cleared after it is handed to the model, so the same
                // items are not deferred again later.
                activity.model.deferMissingItems(activity.missingItems)
                activity.missingItems.clear()
            }
            ViewRouter.getInstance().goToBasket(activity, serviceObject, null)
            EventManager.getInstance().updateCart()
            InventoryLoader.getInstance(activity).fetchInventory(
                activity,
                activity.worker,
                TipSelectionListener()
            )
        }
    }
}
