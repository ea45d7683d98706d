package app.callbacks

import android.view.KeyEvent
import android.view.View
import co.dorrotro.activities.SettingsActivity

/** Enter in the e-mail field of the settings: the e-mail is saved. */
class EmailKeyListener(val activity: SettingsActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key release saves, so one Enter press saves once, not twice.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) activity.saveEmail()
        return false
    }
}
