/*
 * Watches the secondary input of a TwoInputForm: it sets hasSecondaryText once non-empty text
 * appears and refreshes the form after every change, including empty ones.
 */
package co.dorrotro.fragments

import android.text.Editable
import android.text.TextWatcher

class SecondaryTextWatcher(
    val form: TwoInputForm
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The flag is only ever raised, never cleared again.
        if (s != null && s.length != 0) {
            form.hasSecondaryText = true
        }
        form.refresh()
    }
}
