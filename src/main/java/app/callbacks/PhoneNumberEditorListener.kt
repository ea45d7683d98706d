/*
 * Saves the trimmed phone number when the keyboard's done, next or unspecified action fires.
 */
package app.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import co.dorrotro.activities.SettingsActivity

class PhoneNumberEditorListener(val activity: SettingsActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if ((actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
        ) activity.savePhoneNumber(
            activity.binding.phoneNumberField.text.toString().trim()
        )
        // Returning false leaves the action unconsumed, so the editor's default handling, such as
        // moving focus, still runs.
        return false
    }
}
