/*
 * Checks a freshly fetched inventory against the shared cart, reports what can no longer be
 * filled, and fetches again while no inventory is known. run stores the response's counts in
 * servicesModel and walks the cart under its lock, collecting MissingItem entries and dropping
 * deal or bundle items whose sets report missing items. It then posts the list to the main thread
 * for display and caches the counts. It ends either by calling fetchInventory again on loader or
 * by posting true to inventoryLiveData.
 */
package co.dorrotro.utils

import co.dorrotro.InventoryResponseConsumer
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.InventoryResponse
import co.dorrotro.pojos.MissingItem
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel

internal class InventoryRefreshTask(
    private val loader: InventoryLoader,
    private val response: InventoryResponse,
    private val servicesModel: ServicesModel,
    private val worker: Worker,
    private val activity: MyAppCompatActivity,
    private val callback: co.dorrotro.TipSelectionListener
) : Runnable {

    override fun run() {
        val inventory = response.inventory
        // A null or empty inventory skips the cart check, the display and the caching, and goes
        // straight to the retry decision below.
        if (inventory != null && inventory.isNotEmpty()) {
            servicesModel.inventory = inventory

            // compare inventory to what is in the cart now
            val missingItems = ArrayList<MissingItem>()

            synchronized(servicesModel.cart) {
                // Items are only gathered here and removed after the loop, so the cart is not
                // changed while it is being iterated. An item may be added more than once when
                // several of its sets report missing items.
                val removeABorted = ArrayList<MenuItemObject>()
                for (item in servicesModel.cart) {

                    // Deal and bundle items are judged only by what their DiscountModel sets
                    // report, never by the per-item count check below.
                    if (item.isActivatedDealObject || item.isBundlesContainer(true)) {

                        val dealObjects = ArrayList<DiscountModel>()

                        if (item.dealObject != null)
                            dealObjects.add(item.dealObject)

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

                    // Example: 3 ordered against a count of 1 gives a MissingItem carrying 1. An
                    // id absent from the inventory counts as 0, so any positive order for it is
                    // reported.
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
                        // An item flagged outOfStock is reported with 0 even when the count covers
                        // the order.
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

                if (!removeABorted.isEmpty())
                    servicesModel.cart.removeAll(removeABorted)
            }

            // The display runs even when the list is empty.
            worker.executeInMainThread(Runnable {
                servicesModel.displayMissingItems(activity, missingItems)
            })

            response.inventory?.let {
                servicesModel.prefsManager.cacheInventory(it)
            }
        }

        // This reads the model, not the response, so an empty response after an earlier good one
        // still posts true. Example: with the counter at 2 it becomes 3 and fetches again, and the
        // next empty result posts true.
        if (servicesModel.inventory.isEmpty()
            && loader.retries.get() <= 2) {
            loader.retries.incrementAndGet()
            loader.fetchInventory(activity, worker, co.dorrotro.TipSelectionListener())

        } else
            servicesModel.inventoryLiveData.postValue(true)
    }


}
