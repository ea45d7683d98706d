/*
 * Sorts menu items by descending recommendationLevel; equal levels compare as 0, leaving their
 * relative order to the sort.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.services.MenuItemObject

class MenuItemRecommendationOrderComparator : Comparator<MenuItemObject> {
    override fun compare(
        o1: MenuItemObject,
        o2: MenuItemObject
    ): Int {
        return o2.recommendationLevel.compareTo(o1.recommendationLevel)
    }
}
