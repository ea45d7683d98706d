package co.dorrotro.utils

import co.dorrotro.ui.model.ServicesModel

/** Brings the cart's products up to date with the products just loaded for a store. */
object CartProductsUpdater {

    class UpdateTask {
        /** Replaces each cart product of store [serviceId] by its freshly loaded copy, keeping the quantity ordered. */
        fun execute(serviceId: String?) {
            // A null serviceId refreshes the cart products of every store.
            val model = ServicesModel.instance()
            val cart = model.cart
            for (i in cart.indices) {
                val item = cart[i]
                if (serviceId != null && item.service?.id != serviceId) continue
                // A cart product with no fresh copy in productsMap stays as it was.
                val fresh = model.productsMap[item.id] ?: continue
                // The quantity is written onto the shared object in productsMap, which then takes
                // the cart slot. The cart's size never changes.
                fresh.itemsOrdered = item.itemsOrdered
                cart[i] = fresh
            }
        }
    }
}
