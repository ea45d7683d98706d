package helpers

import co.dorrotro.fragments.StoreFragment
import co.dorrotro.pojos.services.MenuCategoryObject

/** Keeps a store screen's subcategory row in step with the subcategory the user picked. */
class CategoryHelper(private val fragment: StoreFragment) {

    /** Marks [subcategory] as the selected one of the current category and redraws the row. */
    fun selectCategory(subcategory: MenuCategoryObject) {
        for (item in fragment.subcategories) {
            // Compares identity, not equality: only this exact object is marked, and all others
            // are cleared.
            item.isSelected = item === subcategory
        }
        // With no selected category, only the row marks change.
        fragment.selectedCategory?.selectedSubcategoryId = subcategory.id
        fragment.subcategoryAdapter?.notifyDataSetChanged()
    }
}
