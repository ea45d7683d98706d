package app.callbacks

import android.view.KeyEvent
import android.view.View
import co.dorrotro.activities.SettingsActivity

/** Enter in the name field of the settings: the name is saved. */
class NameKeyListener(val activity: SettingsActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only Enter's release saves, so one press saves once; returning false leaves the key to
        // the field too.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) activity.saveFullName()
        return false
    }
}
