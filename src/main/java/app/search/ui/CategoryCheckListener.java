/*
 * Handles a category checkbox toggle: the category's new state goes into the owning adapter first,
 * the row name is restyled, and the selected-category list, read after that update, is passed to
 * the adapter's fragment callback.
 */
package app.search.ui;

import android.widget.CompoundButton;
import android.widget.TextView;

import co.dorrotro.pojos.search.CategoriesModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CategoriesModel category;
    public final CategoryFilterAdapter.CategoryViewHolder holder;
    public final CategoryFilterAdapter owner;

    public CategoryCheckListener(CategoriesModel categoriesModel, CategoryFilterAdapter.CategoryViewHolder categoryViewHolder, CategoryFilterAdapter categoryFilterAdapter) {
        this.owner = categoryFilterAdapter;
        this.category = categoriesModel;
        this.holder = categoryViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String category = this.category.getCategory();
        // Null category names become the empty string before they reach setCategorySelected.
        if (category == null) {
            category = "";
        }
        this.owner.setCategorySelected(category, isChecked);
        TextView textView = this.holder.categoryName;
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so checked rows show their name in
        // bold.
        textView.setTypeface(null, isChecked ? 1 : 0);
        List<String> selectedCategories = this.owner.getSelectedCategories();
        Function1 function1 = this.owner.fragment;
        function1.invoke(selectedCategories);
    }
}
