/*
 * A Volley listener that runs the same inventory-against-cart check as the refresh task, but hands
 * its result to a consumer instead of displaying it. Every constructor argument is typed Any, and
 * onResponse casts each one back before use. Missing items are added to the list passed in. That
 * list reaches consumer.accept only when no further fetch is started. Retries go through
 * fetchInventoryWithCallback and are counted by explicitRetries.
 */
package co.dorrotro.utils

import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.InventoryResponse
import co.dorrotro.pojos.MissingItem
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel
import com.android.volley.Response

/**
 * Handles inventory responses.
 * (Its case for FirebaseUI's generic IdP sign-in failure is left out: it calls FirebaseUI internals no served library has.)
 */
class InventoryResponseHandler(
    private val loader: Any, private val servicesModel: Any, private val missingItems: Any,
    private val consumer: Any
) : Response.Listener<Any> {
    override fun onResponse(response: Any) {
        // An argument of the wrong type fails here with ClassCastException. The list cast is
        // unchecked, so its element types are not verified.
        val loader: InventoryLoader = loader as InventoryLoader
        val servicesModel: ServicesModel = servicesModel as ServicesModel
        val missingItems: ArrayList<MissingItem> = missingItems as ArrayList<MissingItem>
        val consumer: InventoryListConsumer = consumer as InventoryListConsumer
        val ir = response as InventoryResponse
        val inventory = ir.inventory
        // A null or empty inventory leaves the model's counts untouched and skips straight to the
        // retry decision.
        if (inventory != null && inventory.isNotEmpty()) {
            servicesModel.inventory = inventory
            // The cart is locked for the walk, the removal and the caching, so code that
            // synchronizes on the same list cannot change it midway.
            synchronized(servicesModel.cart) {

                val removeABorted = ArrayList<MenuItemObject>()
                for (item in servicesModel.cart) {

                    // Deal and bundle items are checked only through their sets' missing items and
                    // then skipped by the continue below.
                    if (item.isActivatedDealObject || item.isBundlesContainer(true)) {
                        val dealObjects = ArrayList<DiscountModel>()
                        item.dealObject?.let{
                            dealObjects.add(it)
                        }

                        if (item.isBundlesContainer(true)) {
                            dealObjects.addAll(item.bundles)
                        }

                        for (dealObject in dealObjects) {
                            val missingItemsForSet = dealObject.missingItems
                            if (!missingItemsForSet.isEmpty()) {
                                removeABorted.add(item)
                                missingItems.addAll(missingItemsForSet)
                            }
                        }
                        continue
                    }

                    // inventory on server makes the final say on item availability;
                    // an unknown or negative count counts as none
                    val remaining = servicesModel.inventory[item.id].let { if (it == null || it < 0) 0 else it }

                    // Example: 2 ordered with no entry for the id gives remaining 0, so a
                    // MissingItem carrying 0 is added.
                    if (remaining < item.itemsOrdered) {

                        // not enough in inventory, provide MissingItem
                        missingItems.add(
                            MissingItem(
                                item.id,
                                item.itemLabel,
                                item.itemImageUrl,
                                remaining
                            )
                        )
                    } else if (item.outOfStock) {
                        missingItems.add(
                            MissingItem(
                                item.id,
                                item.itemLabel,
                                item.itemImageUrl,
                                0
                            )
                        )
                    }
                }

                // Removal waits until the loop ends so the cart is not changed while it is being
                // iterated.
                if (!removeABorted.isEmpty()) servicesModel.cart.removeAll(removeABorted)

                ir.inventory?.let { servicesModel.prefsManager.cacheInventory(it) }

            }
        }

        // Example: with the counter at 0 and still no counts, it becomes 1 and a new fetch starts,
        // and this handler does not call the consumer.
        if (servicesModel.inventory.isEmpty()
            && loader.explicitRetries.get() <= 2) {
            loader.explicitRetries.incrementAndGet()
            loader.fetchInventoryWithCallback(consumer)

        } else {
            servicesModel.inventoryLiveData.postValue(true)
            // The consumer receives the gathered list only on this branch, after inventoryLiveData
            // has been posted.
            consumer.accept(missingItems)
        }
    }
}
