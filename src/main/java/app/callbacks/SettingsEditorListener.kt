package app.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import co.dorrotro.activities.SettingsActivity

/** Done/next on a field of the settings ([type] 0: the name): the field is saved. */
class SettingsEditorListener(val activity: SettingsActivity, val type: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // UNSPECIFIED is included because a hardware Enter reports no action id. Every field saves
        // the name, whatever type is.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            activity.saveFullName()
        }
        // False lets the keyboard still run its own action, such as moving focus.
        return false
    }
}
