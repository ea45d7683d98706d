package co.dorrotro.fragments

import co.dorrotro.pojos.services.MenuItemObject

/**
 * Both arguments must be MenuItemObject, otherwise the cast throws ClassCastException.
 */
class RecommendationComparator : Comparator<Any> {
    override fun compare(item1: Any, item2: Any): Int {
        val menuItem1 = item1 as MenuItemObject
        val menuItem2 = item2 as MenuItemObject

        // Sort by recommendation level in descending order (highest first)
        return menuItem2.recommendationLevel.compareTo(menuItem1.recommendationLevel)
    }
}
