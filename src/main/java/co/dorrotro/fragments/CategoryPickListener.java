package co.dorrotro.fragments;

import co.dorrotro.libs.alertdialog.ListDialog;
import co.dorrotro.pojos.services.MenuCategoryObject;

/** A subcategory was picked in the store's list: its page is shown and the list closes. */
public final class CategoryPickListener implements ListDialog.OnItemSelectedListener<MenuCategoryObject> {
    private final StoreFragment fragment;
    private final ListDialog<?> dialog;

    public CategoryPickListener(StoreFragment fragment, ListDialog<?> dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(MenuCategoryObject category) {
        // The list closes even when the picked category has no page.
        dialog.dismiss();
        // indexOf matches by the category's equals; -1 (not among the pages) leaves the pager
        // where it is.
        int index = fragment.model.finalGridPagerList.indexOf(category);
        if (index >= 0) {
            fragment.binding.pager.setCurrentItem(index, true);
        }
    }
}
