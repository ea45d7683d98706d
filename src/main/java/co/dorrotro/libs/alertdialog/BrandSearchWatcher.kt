/*
 * Live search for BrandSearchDialog: each text change filters the adapter's full brands list into
 * a fresh displayedBrands list and redraws.
 */
package co.dorrotro.libs.alertdialog

import android.text.Editable
import android.text.TextWatcher

class BrandSearchWatcher(val dialog: BrandSearchDialog) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Typing before an adapter is attached does nothing.
        val adapter = dialog.adapter ?: return
        val query = s.toString()
        val filtered = when {
            // An empty query shows every brand; otherwise the match is a case-insensitive
            // substring, so "ac" keeps "Acme". Brands with a null name never match.
            query.isEmpty() -> adapter.brands.orEmpty()
            else -> adapter.brands.orEmpty().filter { brandModel ->
                brandModel.brand?.contains(query, ignoreCase = true) == true
            }
        }
        adapter.displayedBrands = if (filtered.isEmpty()) ArrayList() else ArrayList(filtered)
        adapter.notifyDataSetChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
