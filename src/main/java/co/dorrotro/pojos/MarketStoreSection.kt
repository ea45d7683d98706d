/*
 * Pairs a collection with a sort order; sections compare by sortOrder alone, so unset orders
 * (Int.MAX_VALUE) come last.
 */
package co.dorrotro.pojos

import java.io.Serializable

class MarketStoreSection: Serializable, Comparable<MarketStoreSection> {

    var collection: MarketStoreCollection? = null
    var sortOrder: Int = Int.MAX_VALUE

    override fun compareTo(other: MarketStoreSection): Int {
        return sortOrder.compareTo(other.sortOrder)
    }
}
