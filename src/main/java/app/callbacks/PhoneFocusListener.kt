/*
 * Saves the trimmed phone number whenever the settings phone field loses focus, as the back-key
 * listener does.
 */
package app.callbacks

import android.view.View
import co.dorrotro.activities.SettingsActivity

class PhoneFocusListener(val activity: SettingsActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            activity.savePhoneNumber(activity.binding.phoneNumberField.text.toString().trim())
        }
    }
}
