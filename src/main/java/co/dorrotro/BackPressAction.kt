package co.dorrotro

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ui.base.NavBarFragment

/** Back press in [MainActivity]: the keyboard of the screen being left is closed. */
class BackPressAction(private val fragment: NavBarFragment, private val activity: MainActivity) : Runnable {
    override fun run() {
        // The leaving fragment's view comes first, then the focused view; with neither, nothing is
        // done.
        val view = fragment.view ?: activity.currentFocus ?: return
        // Posted, so the keyboard is hidden after the view's pending messages have run.
        view.post {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
