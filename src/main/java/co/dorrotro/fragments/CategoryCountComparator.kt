package co.dorrotro.fragments

import co.dorrotro.pojos.search.CategoriesModel

// Orders categories by count, highest first; a missing count counts as 0.
class CategoryCountComparator : Comparator<CategoriesModel> {
    override fun compare(ele1: CategoriesModel, ele2: CategoriesModel): Int {
        // ele2 is passed first to reverse the natural order; for example, counts 3 and 7 sort as
        // 7, 3.
        val res: Int = compareValues(ele2.count ?: 0, ele1.count ?: 0)
        return res
    }
}
