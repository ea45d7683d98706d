package co.dorrotro.pojos

import co.dorrotro.ui.model.ListItem
import app.home.DebouncedClickListener

open class SectionHeaderItem(
    val id: String,
    val label: String,
    val actionText: String? = null,
) : ListItem() {

    var clickListener: DebouncedClickListener? = null

    // view type of the section header row
    override fun getItemViewType(): Int = 12

    override fun getItemLabel(): String? = label

    override fun getItemTag(): String? = actionText

    override fun getItemThumbUrl(): String? = itemImageUrl

    override fun getIdentifier(): String? = id
}
