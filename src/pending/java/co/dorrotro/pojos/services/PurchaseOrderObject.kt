package co.dorrotro.pojos.services

import java.io.Serializable

/** A placed order: its ids, the store it was placed with, and its lines. */
class PurchaseOrderObject : Serializable {
    var uid: String? = null
    var orderUid: String? = null
    var storeId: String? = null
    var storeName: String? = null
    var serviceSlug: String? = null
    var providerUid: String? = null
    var providerName: String? = null
    var promoCodeUid: String? = null
    var items: MutableList<PurchaseOrderItemObject> = mutableListOf()

    /** Lines whose products changed since the order, taken apart when the order is repeated. */
    @Transient
    var itemsToBeUpdated: MutableList<PurchaseOrderItemObject> = mutableListOf()
}
