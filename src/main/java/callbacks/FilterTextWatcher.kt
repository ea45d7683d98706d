/*
 * Filters the category dialog's list as the user types. Only onTextChanged acts: it rebuilds the
 * shown list from the adapter's full list on each change.
 */
package callbacks

import android.text.Editable
import android.text.TextWatcher
import co.dorrotro.libs.alertdialog.CategorySearchDialog

/** Search field of the category filter dialog: the list shows the categories whose name holds the text. */
class FilterTextWatcher(private val dialog: CategorySearchDialog, private val kind: Int) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val adapter = dialog.adapter ?: return
        val query = s.toString()
        // Empty text shows all categories. Otherwise a case-insensitive substring test runs, so
        // "fru" keeps "Fruits", and a category without a name is dropped.
        val filtered = if (query.isEmpty()) adapter.categories.orEmpty()
        else adapter.categories.orEmpty().filter { it.category?.contains(query, ignoreCase = true) == true }
        adapter.displayedCategories = ArrayList(filtered)
        adapter.notifyDataSetChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
