/*
 * Debounced click handler that only dismisses the given cancel-reason dialog.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import app.home.DebouncedClickListener

class DismissClickListener2(private val dialog: CancelReasonDialog) : DebouncedClickListener() {

    override fun onSafeClick(v: View) {
        dialog.dismiss()
    }
}
