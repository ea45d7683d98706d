/*
 * Mutable list item for a home-page market tag. It is shown with view type 9022 and identified by
 * its id.
 */
package co.dorrotro.ui.model

import co.dorrotro.pojos.services.HomePageCategoryBean

class MarketTag : IListItem {

    /**
     * Identity comes only from id, so any two tags with matching ids count as the same item.
     */
    override val identifier: String get() = id
    override val itemViewType: Int get() = 9022

    var id: String = ""
    var operationUid: String? = null
    var tenantUid: String = ""
    var name: String = ""
    var type: HomePageCategoryBean.Type? = null
    var textAlignment: String = ""
    var imageUrl: String? = null
    var sortOrder: Int? = null
    var isDeleted: Boolean = false
    /**
     * Neither selection nor the deleted flag feeds the identifier, so toggling them keeps the
     * item's identity.
     */
    var isSelected: Boolean = false

    override val itemLabel: String? get() = name
    /**
     * A missing sort order sorts as 0.
     */
    override val itemSorting: Int? get() = sortOrder ?: 0
    /**
     * A missing image URL is reported as an empty string rather than null.
     */
    override val itemImageUrl: String? get() = this.imageUrl ?: ""

    override fun areItemsTheSame(item: IDiffItem) = super.areItemsTheSame(item)

    override val action: String?
        get() = TODO("Not yet implemented")
    override val colorizeIcon: Boolean
        get() = super.colorizeIcon
    override val itemDescription: String?
        get() = TODO("Not yet implemented")
    override val itemIcon: Int
        get() = super.itemIcon
    override val itemTag: String?
        get() = TODO("Not yet implemented")
    override val itemThumbUrl: String?
        get() = TODO("Not yet implemented")

    override fun isSameContent(iListItem: IDiffItem) = super.isSameContent(iListItem)

}
