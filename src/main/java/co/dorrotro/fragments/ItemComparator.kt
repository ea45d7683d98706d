package co.dorrotro.fragments

import co.dorrotro.pojos.search.CategoriesModel

/** Category chips: the category with the most results first, then by name. */
class ItemComparator : Comparator<CategoriesModel> {
    override fun compare(a: CategoriesModel, b: CategoriesModel): Int {
        // b is compared to a, so counts sort high to low. A null count counts as 0, and a null
        // name sorts first among ties.
        val byCount = (b.count ?: 0).compareTo(a.count ?: 0)
        return if (byCount != 0) byCount else (a.category ?: "").compareTo(b.category ?: "")
    }
}
