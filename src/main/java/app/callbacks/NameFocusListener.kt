package app.callbacks

import android.view.View
import co.dorrotro.activities.SettingsActivity

/** The name field of the settings lost focus: the name is saved. */
class NameFocusListener(val activity: SettingsActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Saving on focus loss stores the name even without a done action.
        if (!hasFocus) activity.saveFullName()
    }
}
