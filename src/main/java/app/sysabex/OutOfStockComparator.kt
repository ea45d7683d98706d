/*
 * Orders menu items so in-stock items come before out-of-stock ones, because compareValues puts
 * false before true; the items are cast to MenuItemObject.
 */
package app.sysabex

import co.dorrotro.pojos.services.MenuItemObject

class OutOfStockComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as MenuItemObject).isOutOfStock, (o2 as MenuItemObject).isOutOfStock)
    }
}
