/*
 * Base list item that sets every optional field to null, zero, false or view type 1, so subclasses
 * supply only identifier and label.
 */
package co.dorrotro.ui.model

import java.io.Serializable

abstract class ListItem : IListItem, Serializable {
    override fun areItemsTheSame(item: IDiffItem) = super.areItemsTheSame(item)
    /**
     * This is always false, so every comparison reports changed content.
     */
    override fun isSameContent(iListItem: IDiffItem): Boolean  = false
    override val action: String? get() = null
    override val itemDescription: String? get() = null
    override val itemImageUrl: String? get() = null
    override val itemThumbUrl: String? get() = null
    override val itemSorting: Int? get() = null
    override val itemTag: String? get() = null
    override val itemViewType: Int get() = 1
    override val colorizeIcon: Boolean get() = false
    override val itemIcon: Int get() = 0
}
