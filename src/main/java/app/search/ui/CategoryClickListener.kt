/*
 * Handles a tap on a category chip: it stores the name as selectedCategory, marks only the models
 * with that name as selected, calls the adapter's fragment with the name and position, then
 * rebinds every chip.
 */
package app.search.ui

import android.view.View

class CategoryClickListener(
    val adapter: CategoryChipAdapter,
    val category: String,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedCategory = category
        adapter.categories?.forEach { it.isSelected = false }
        adapter.notifyDataSetChanged()
        adapter.categories?.forEach { it.isSelected = it.category == category }
        adapter.fragment.invoke(category, position)
        adapter.notifyDataSetChanged()
    }
}
