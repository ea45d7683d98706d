/*
 * Saves the trimmed phone number field on the settings screen when the back key goes down, and
 * returns false so the key event still passes on to other handlers.
 */
package app.callbacks

import android.view.KeyEvent
import android.view.View
import co.dorrotro.activities.SettingsActivity

class BackKeyListener(val activity: SettingsActivity) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            activity.savePhoneNumber(activity.binding.phoneNumberField.text.toString().trim())
        }
        return false
    }
}
