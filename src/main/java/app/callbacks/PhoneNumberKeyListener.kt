package app.callbacks

import android.view.KeyEvent
import android.view.View
import co.dorrotro.activities.SettingsActivity

/** Enter in the phone field of the settings: the phone number is saved. */
class PhoneNumberKeyListener(val activity: SettingsActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            // The number is trimmed first, so surrounding spaces never reach the saved value.
            activity.savePhoneNumber(activity.binding.phoneNumberField.text.toString().trim())
        }
        // False lets the field handle the key as well.
        return false
    }
}
