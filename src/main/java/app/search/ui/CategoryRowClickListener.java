/*
 * Makes a tap anywhere on a category row toggle it, repeating the bookkeeping of a checkbox
 * change: store the state in the adapter, restyle the name, and pass the updated selection list to
 * the fragment callback.
 */
package app.search.ui;

import android.view.View;

import co.dorrotro.pojos.search.CategoriesModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryRowClickListener implements View.OnClickListener {
    public final CategoriesModel category;
    public final CategoryFilterAdapter.CategoryViewHolder holder;
    public final CategoryFilterAdapter owner;

    public CategoryRowClickListener(CategoriesModel categoriesModel, CategoryFilterAdapter.CategoryViewHolder categoryViewHolder, CategoryFilterAdapter categoryFilterAdapter) {
        this.holder = categoryViewHolder;
        this.owner = categoryFilterAdapter;
        this.category = categoriesModel;
    }

    @Override
    public final void onClick(View view) {
        // The new state is the inverse of the checkbox's current one; setChecked also notifies any
        // OnCheckedChangeListener set on that checkbox, so its handler runs as well as this one.
        boolean checked = !this.holder.checkBox.isChecked();
        this.holder.checkBox.setChecked(checked);
        String category = this.category.getCategory();
        if (category == null) {
            category = "";
        }
        this.owner.setCategorySelected(category, checked);
        this.holder.categoryName.setTypeface(null, checked ? 1 : 0);
        List<String> selectedCategories = this.owner.getSelectedCategories();
        Function1 function1 = this.owner.fragment;
        function1.invoke(selectedCategories);
    }
}
