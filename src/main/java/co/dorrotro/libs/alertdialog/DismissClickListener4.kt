/*
 * Dismisses the feedback dialog it was built with whenever onSafeClick is called.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import app.home.DebouncedClickListener

class DismissClickListener4(private val dialog: FeedbackDialog) : DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        dialog.dismiss()
    }
}
