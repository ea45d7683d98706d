package co.dorrotro.fragments

import co.dorrotro.libs.alertdialog.ListDialog
import co.dorrotro.pojos.services.MenuCategoryObject

/** A category was chosen in the store's category list: the list closes and the store turns to that category's page. */
class CategoryPickerCallback(private val fragment: StoreFragment, private val dialog: ListDialog<MenuCategoryObject>) :
    ListDialog.OnItemSelectedListener<MenuCategoryObject> {
    override fun onItemSelected(category: MenuCategoryObject) {
        dialog.dismiss()
        val pages = fragment.model.finalGridPagerList
        // Pages are matched by label, ignoring case, not by object; the first page with that label
        // wins, and no match leaves the pager as is.
        val index = pages.indexOfFirst { it.itemLabel.equals(category.itemLabel, ignoreCase = true) }
        if (index > -1) {
            fragment.binding.pager.setCurrentItem(index, false)
        }
    }
}
