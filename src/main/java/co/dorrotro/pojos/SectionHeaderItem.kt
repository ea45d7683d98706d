/*
 * Describes a section header row in a list and exposes its id, label and optional action text
 * through ListItem properties. The click listener is assigned after construction rather than
 * passed in.
 */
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
    override val itemViewType: Int get() = 12

    override val itemLabel: String? get() = label

    override val itemTag: String? get() = actionText

    override val itemThumbUrl: String? get() = itemImageUrl

    override val identifier: String get() = id
}
