/*
 * A list row carrying no data: null identifier, empty label and a constant view type.
 */
package co.dorrotro.pojos

import co.dorrotro.ui.model.ListItem

class SuggestProductItem() : ListItem() {
    override val identifier: String?
        get() {
            return null
        }
    override val itemLabel: String
        get() {
            return ""
        }
    override val itemViewType: Int
        get() {
            return 898
        }
}
