/*
 * Orders menu items by their isOutOfStock values using compareValues, which places null values
 * first.
 */
package co.dorrotro

import co.dorrotro.pojos.services.MenuItemObject
import java.util.Comparator

class OutOfStockComparator<T> : Comparator<MenuItemObject> {
    override fun compare(
        p0: MenuItemObject,
        p1: MenuItemObject
    ): Int {
        return compareValues(p0.isOutOfStock, p1.isOutOfStock)
    }

}
