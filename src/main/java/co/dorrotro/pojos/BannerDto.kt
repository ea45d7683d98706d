/*
 * Describes a list banner. It exposes id as its ListItem identifier and title as its label. It can
 * be built empty and filled field by field, or built from a DifferedLink. It renders itself as a
 * JSON string.
 */
package co.dorrotro.pojos

import co.dorrotro.ui.model.ListItem
import org.json.JSONObject

class BannerDto : ListItem {
    enum class DisplayType {
        HOME, HIDDEN
    }

    var collectionId: String? = null
    var dealAndDiscount: DealDiscountModel? = null
    var description: String? = null
    var displayType: DisplayType? = null
    var groupId: String? = null
    var items: List<String>? = null
    var thirdPartyUid: String? = null
    /**
     * GRID is the only non-null default among these fields.
     */
    var layoutType = LayoutType.GRID
    var promoCode: String? = null
    var imageUrl: String? = null
    var actionLabel: String? = null
    var actionUrl: String? = null
    var subtitle: String? = null
    var text: String? = null
    var title: String? = null
    var id: String? = null
    var brand: BannerBrandOrGroupInfo? = null
    var group: BannerBrandOrGroupInfo? = null
    override val identifier: String?
        get() = id
    /**
     * Throws if title is still null, for example after the empty constructor.
     */
    override val itemLabel: String
        get() = title!!

    constructor()
    /**
     * Copies the shared text and link fields. Only a BRAND or GROUP link also fills brand or
     * group, reusing the link's id; any other type leaves both null.
     */
    constructor(link: DifferedLink) : this() {
        promoCode = link.promoCode
        imageUrl = link.imageUrl
        actionLabel = link.actionLabel
        actionUrl = link.actionUrl
        subtitle = link.subtitle
        text = link.text
        title = link.title
        id = link.id
        if (link.type === DifferedLink.DifferedLinkType.BRAND) brand = BannerBrandOrGroupInfo(link.id, link.brandName)
        if (link.type === DifferedLink.DifferedLinkType.GROUP) group = BannerBrandOrGroupInfo(link.id, link.title)
    }

    enum class LayoutType {
        GRID, LIST
    }

    /**
     * put drops keys whose value is null, so unset fields are left out. layoutType and displayType
     * are never written.
     */
    override fun toString(): String {
        return JSONObject().put("promo", promoCode).put("imageUrl", imageUrl).put("dealDiscount", dealAndDiscount).put("description", description).put("actionUrl", actionUrl)
                .put("title", title).put("subTitle", subtitle).put("text", text).put("actionLable", actionLabel).put("thirdPartyUid", thirdPartyUid).put("id", id).put("collectionId", collectionId)
                .put("groupId", groupId).put("brand", brand).put("items", items).put("group", group).toString()
    }
}
