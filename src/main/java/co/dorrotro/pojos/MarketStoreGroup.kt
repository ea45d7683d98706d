/*
 * Holds a product group's display fields; equality and hashing use only id, so two groups with
 * equal or both-null ids match.
 */
package co.dorrotro.pojos

class MarketStoreGroup {
    var id: String?  = null
    var label: String? = null
    var imageUrl: String? = null
    var sortOrder: Int = Int.MAX_VALUE
    var showOnBasket: Boolean = false
    var sizeLimit: Int = 5

    override fun equals(other: Any?): Boolean {
        return other is MarketStoreGroup && id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

}
