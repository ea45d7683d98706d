/*
 * Dismisses the AmountInputDialog it holds when its view is clicked, through the onSafeClick hook.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import app.home.DebouncedClickListener

class DismissClickListener3(private val dialog: AmountInputDialog): DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        dialog.dismiss()
    }
}
