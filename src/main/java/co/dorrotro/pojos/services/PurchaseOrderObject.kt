package co.dorrotro.pojos.services

import co.dorrotro.pojos.AddressObject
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
    /**
     * Starts empty rather than null, and the non-null type lets callers walk the lines without a
     * null check.
     */
    var items: MutableList<PurchaseOrderItemObject> = mutableListOf()
    /** Where the order is delivered. */
    var delivery: AddressObject = AddressObject()
    var servicePhoneNumber: String? = null
    /** The payer check the online payment still needs (1 or 2), 0 or null when none. */
    var paymentVerificationStep: Int? = null
    /** The payment gateway page of an online payment. */
    var orderCheckoutUrl: String? = null
    /** The file name of the voice note left with the order. */
    var voiceNote: String? = null
    /** Where the order stands (NEW, CONFIRMED, OUT_FOR_DELIVERY, DONE, NEW_CANCELED...), when it was placed and its minutes to arrive. */
    var status: String? = null
    var createdOn: Long? = null
    var etaMins: Long? = null
    var cancelationReason: String? = null
    var paymentOptionUid: String? = null
    /** The totals the server priced, in [currency]. */
    var currency: String? = null
    /**
     * All the totals are nullable. A missing amount stays null rather than 0, so anything that
     * shows them must handle the absent case.
     */
    var subtotalPrice: Double? = null
    var deliveryPrice: Double? = null
    var discount: Double? = null
    var tip: Double? = null
    var totalPrice: Double? = null

    /** Lines whose products changed since the order, taken apart when the order is repeated. */
    @Transient
    var itemsToBeUpdated: MutableList<PurchaseOrderItemObject> = mutableListOf()
}
