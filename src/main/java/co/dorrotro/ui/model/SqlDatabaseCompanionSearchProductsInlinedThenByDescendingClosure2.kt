/*
 * Wraps a comparator and breaks its ties by recommendationLevel, highest first. The arguments are
 * swapped, so levels 3 and 5 give compareValues(5, 3) > 0.
 */
package co.dorrotro.ui.model

import co.dorrotro.pojos.services.MenuItemObject

class SqlDatabaseCompanionSearchProductsInlinedThenByDescendingClosure2<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val compare = comparator.compare(o, o1)
        return if (compare == 0) compareValues((o1 as MenuItemObject).recommendationLevel, (o as MenuItemObject).recommendationLevel) else compare
    }
}
