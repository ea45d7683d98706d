/*
 * Wraps a search string as a diffable item whose identifier is that string itself.
 */
package co.dorrotro.pojos

import co.dorrotro.ui.model.IDiffItem

class PopularSearchItem(var value: String) : IDiffItem {
    /**
     * Reads value on each access, so reassigning value also changes the identifier.
     */
    override val identifier: String
        get() = value
}
