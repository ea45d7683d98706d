package co.dorrotro.ui.lists.items

import co.dorrotro.ui.model.ListItem

/** A row of a result list (place suggestions, saved cards, search hits): label, description, icon and the object behind it. */
class SearchResultItem : ListItem() {
    @JvmField var uid: String? = null
    @JvmField var label: String? = null
    @JvmField var description: String? = null
    @JvmField var icon: Int = 0
    @JvmField var data: Any? = null
    @JvmField var type: String? = null
    @JvmField var groupName: String? = null
    @JvmField var groupType: String? = null
    @JvmField var price: String? = null
    @JvmField var paymentCurrency: String? = null

    /**
     * Falls back to the label, then to an empty text. Two rows with no uid and the same label
     * share an identifier.
     */
    override val identifier: String get() = uid ?: label ?: ""
    override val itemLabel: String? get() = label
    override val itemDescription: String? get() = description
    override val itemIcon: Int get() = icon
}
