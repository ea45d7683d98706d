/*
 * A selectable feedback option shown as a list item; key supplies its identifier, label its
 * displayed text, and isSelected holds mutable selection state.
 */
package co.dorrotro.pojos

import co.dorrotro.ui.model.ListItem

class PredefinedFeedback(
    val key: String,
    val label: String,
    val type: FeedbackType,
    var isSelected: Boolean
) : ListItem() {
    override val identifier: String
        get() = key
    override val itemLabel: String
        get() = label

    /**
     * Tells which kind of subject a feedback option concerns.
     */
    enum class FeedbackType {
        WORKER, STORE, SERVICE, PRODUCT, ORDER
    }
}
