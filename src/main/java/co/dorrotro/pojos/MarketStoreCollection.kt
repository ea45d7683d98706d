/*
 * Serializable holder for one store collection: identity, display text, product list, two marker
 * flags and a free-form data map.
 */
package co.dorrotro.pojos

import java.io.Serializable

class MarketStoreCollection: Serializable {

    var id: String? = null

    var imageUrl: String? = null

    var label: String? = null

    var description: String? = null

    /**
     * Int.MAX_VALUE makes an unset order sort after any assigned one.
     */
    var sortOrder: Int = Int.MAX_VALUE

    var items: MutableList<MarketStoreProduct> = mutableListOf()

    var isDealAndDiscountCollection: Boolean = false

    var isChristmasDonationCollection: Boolean = false

    var additionalData: Map<String, Any> = mapOf()
}
