package app.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import co.dorrotro.activities.SettingsActivity

/** Done/next on the e-mail field of the settings: the e-mail is saved. */
class EmailEditorListener(val activity: SettingsActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Hardware Enter usually reports UNSPECIFIED, so it saves like done and next.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            activity.saveEmail()
        }
        // false lets the default handling go on, such as moving focus on next.
        return false
    }
}
