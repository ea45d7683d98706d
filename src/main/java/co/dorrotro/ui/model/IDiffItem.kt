/*
 * Compares items for diffing: a matching identifier means the same item, and equality means the
 * same content.
 */
package co.dorrotro.ui.model

import java.io.Serializable

interface IDiffItem: Serializable {
    fun areItemsTheSame(item: IDiffItem) = identifier == item.identifier
    fun isSameContent(iListItem: IDiffItem): Boolean = iListItem == this
    val identifier: String?
}
