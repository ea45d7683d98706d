package co.dorrotro.fragments

import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.IListItem

// Sort key of a store: its item sorting, or 0 when it has none
class ItemSortingSelector : (IListItem) -> Int {
    override fun invoke(item: IListItem): Int {
        // Throws ClassCastException for any item that is not a ServiceObject.
        return (item as ServiceObject).itemSorting ?: 0
    }
}
