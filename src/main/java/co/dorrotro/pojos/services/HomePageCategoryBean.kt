/*
 * Exposes a home page block to list code as an IListItem, each getter reading one field of the
 * block.
 */
package co.dorrotro.pojos.services

import co.dorrotro.ui.model.IListItem

/** A block of the home page: what it holds ([type]), how it is laid out ([layout]) and its items. */
class HomePageCategoryBean : IListItem {
    enum class Type { BLOCKS, COLLECTIONS, STORES, TAGS }
    enum class Layout { VERTICAL, HORIZONTAL, GRID }

    var id: String = ""
    var label: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var sortOrder: Int? = null
    var type: Type? = null
    var layout: Layout? = null
    var items: MutableList<HomePageItemBean> = ArrayList()

    override val identifier: String get() = id
    /**
     * The view type is the type's ordinal, e.g. STORES gives 2; a null type also gives 0, the same
     * as BLOCKS.
     */
    override val itemViewType: Int get() = type?.ordinal ?: 0
    override val itemLabel: String? get() = label
    override val itemDescription: String? get() = description
    override val itemImageUrl: String? get() = imageUrl
    override val itemThumbUrl: String? get() = imageUrl
    override val itemSorting: Int? get() = sortOrder
    /**
     * The tag is the type's name, e.g. "STORES", or null when there is no type.
     */
    override val itemTag: String? get() = type?.name
    override val action: String? get() = null
}
