/*
 * Limits a FullNameDialog's first-name field to letters and digits and refreshes the save button
 * after every change.
 */
package co.dorrotro.libs.alertdialog

import android.text.Editable
import android.text.TextWatcher

class FirstNameWatcher(val dialog: FullNameDialog) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val original = s ?: ""
        val cleaned = StringBuilder().apply {
            for (ch in original) {
                if (ch.isLetterOrDigit()) append(ch)
            }
        }.toString()
        with(dialog) {
            // setText re-enters this watcher, but the cleaned text then has the same length, so
            // the rewrite stops after one pass; the cursor moves to the end.
            if (s == null || cleaned.length != s.length) {
                firstNameField?.setText(cleaned)
                firstNameField?.setSelection(cleaned.length)
            }
            FullNameDialog.refreshButtonState(this)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
