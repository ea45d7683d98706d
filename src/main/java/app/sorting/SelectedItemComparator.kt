package app.sorting

import co.dorrotro.pojos.services.MenuItemObject

/** Orders a deal's products with the selected ones first, keeping the order within each group. */
class SelectedItemComparator : Comparator<MenuItemObject> {
    /**
     * Comparing b to a puts true before false. A stable sort, such as List.sort, keeps the order
     * within each group.
     */
    override fun compare(a: MenuItemObject, b: MenuItemObject): Int =
        b.isItemSelected().compareTo(a.isItemSelected())
}
