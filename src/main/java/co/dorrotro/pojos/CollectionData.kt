package co.dorrotro.pojos

import java.io.Serializable

/** Where a product was reached from (a collection, a banner, a deal, a search...), sent with cart and analytics events. */
data class CollectionData(
    val id: String?,
    val name: String?,
    val type: Type?
) : Serializable {
    /**
     * Sent by constant name with cart and analytics events, so renaming one changes what is sent.
     */
    enum class Type {
        SERVICE, COLLECTION, BANNER, DEAL, DEEP_LINK, FAVORITES, RECOMMENDATION, SEARCH
    }
}
