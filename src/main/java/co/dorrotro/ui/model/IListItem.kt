/*
 * Describes a list row by its view type, display text, images, sorting, tag, action and optional
 * icon.
 */
package co.dorrotro.ui.model

import java.io.Serializable

interface IListItem : IDiffItem, Serializable {
    val itemViewType: Int

    val itemLabel: String?
    val itemDescription: String?
    val itemImageUrl: String?
    val itemThumbUrl: String?
    val itemSorting: Int?

    val itemTag: String?
    val action: String?

    val colorizeIcon: Boolean
        get() = false

    val itemIcon: Int
        get() = 0

    override fun areItemsTheSame(item: IDiffItem) = super.areItemsTheSame(item)
    /**
     * The cast throws if the other item is not an IListItem. Only label, description, image,
     * thumbnail and sorting are compared, so a change to tag, action, view type or icon still
     * counts as the same content.
     */
    override fun isSameContent(iListItem: IDiffItem): Boolean {
        iListItem as IListItem
        return when {
            this.itemLabel != iListItem.itemLabel -> false
            this.itemDescription != iListItem.itemDescription -> false
            this.itemImageUrl != iListItem.itemImageUrl -> false
            this.itemThumbUrl != iListItem.itemThumbUrl -> false
            this.itemSorting != iListItem.itemSorting -> false
            else -> true
        }
    }
}
