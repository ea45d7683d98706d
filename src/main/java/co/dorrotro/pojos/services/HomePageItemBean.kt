package co.dorrotro.pojos.services

import co.dorrotro.pojos.HPItemType
import co.dorrotro.ui.model.IListItem
import co.dorrotro.ui.model.ServicesModel

/** An item of a home page block: a collection, a store or a product ([type], see [HPItemType]) named by [itemId]. */
class HomePageItemBean : IListItem {
    var itemId: String = ""
    /**
     * Compared as text with HPItemType names, exact in case; service is looked up again on each
     * read, and only for "STORE".
     */
    var type: String? = null
    var label: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var thumbUrl: String? = null
    var sortOrder: Int? = null
    var viewType: Int = 0

    /** The store this item shows, when it is a store item. */
    val service: ServiceObject?
        get() = if (HPItemType.STORE.name == type) ServicesModel.instance().findProviderById(itemId) else null

    override val identifier: String get() = itemId
    override val itemViewType: Int get() = viewType
    override val itemLabel: String? get() = label
    override val itemDescription: String? get() = description
    override val itemImageUrl: String? get() = imageUrl
    /**
     * Falls back to the full image when there is no thumbnail.
     */
    override val itemThumbUrl: String? get() = thumbUrl ?: imageUrl
    override val itemSorting: Int? get() = sortOrder
    override val itemTag: String? get() = type
    override val action: String? get() = null
}
