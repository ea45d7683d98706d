/*
 * Describes a serializable link target, typed by the nested enum, plus optional display and action
 * fields. Only type is in the primary constructor, so the data class's equals, hashCode, copy and
 * toString use type alone. The remaining fields are set after construction.
 */
package co.dorrotro.pojos

import java.io.Serializable

data class DifferedLink(
    var type: DifferedLinkType?
) : Serializable {

    // associated data
    var title: String? = null
    var brandName: String? = null
    var imageUrl: String? = null

    var id: String? = null
    var text: String? = null
    var actionLabel: String? = null
    var actionUrl: String? = null
    var promoCode: String? = null
    var subtitle: String? = null

    enum class DifferedLinkType {
        ORDER, NOTIFICATION, PRODUCTS, PRODUCT, STORES, BANNER, STORE, INVITE, SUPPORT, GROUP , BRAND, PROMO, MENU, DEFERREDLINK, LINK, FRESHCHAT, BANNERBYID, UNKNOWN;

        companion object {
            /**
             * Matches exact, case-sensitive names only, so "order" or null yields UNKNOWN. UNKNOWN
             * has no branch of its own and is reached through else.
             */
            fun type(type: String?): DifferedLinkType = when (type) {
                "ORDER" -> ORDER
                "PRODUCT" -> PRODUCT
                "PRODUCTS" -> PRODUCTS
                "STORE" -> STORE
                "BANNER" -> BANNER
                "STORES" -> STORES
                "NOTIFICATION" -> NOTIFICATION
                "INVITE" -> INVITE
                "SUPPORT" -> SUPPORT
                "GROUP" -> GROUP
                "BRAND" -> BRAND
                "PROMO" -> PROMO
                "MENU" -> MENU
                "DEFERREDLINK" -> DEFERREDLINK
                "LINK" -> LINK
                "FRESHCHAT" -> FRESHCHAT
                "BANNERBYID" -> BANNERBYID
                else -> UNKNOWN
            }
        }
    }
}
