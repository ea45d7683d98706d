/*
 * Debounced click handler that clears all four search filters by passing null for each, then
 * dismisses the order dialog.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import app.callbacks.SearchFilterCallback
import app.home.DebouncedClickListener

class ClearAndDismissClickListener(
    private val callback: SearchFilterCallback,
    private val dialog: OrderDialog
) : DebouncedClickListener() {

    override fun onSafeClick(v: View) {
        callback.applySearchFilters(null, null, null, null)
        dialog.dismiss()
    }
}
