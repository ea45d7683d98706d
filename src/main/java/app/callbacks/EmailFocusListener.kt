package app.callbacks

import android.view.View
import co.dorrotro.activities.SettingsActivity

/** The e-mail field of the settings lost focus: the e-mail is saved. */
class EmailFocusListener(val activity: SettingsActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Saving on focus loss also covers leaving the field without pressing done.
        if (!hasFocus) activity.saveEmail()
    }
}
