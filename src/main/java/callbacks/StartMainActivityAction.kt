package callbacks

import android.content.Intent
import co.dorrotro.activities.BaseActivity

/** Leaves the splash screen for the main screen. */
class StartMainActivityAction(private val kind: Int, private val activity: BaseActivity, private val intent: Intent) : () -> Unit {
    override fun invoke() {
        activity.startActivity(intent)
        // Finished so that back does not return to the splash screen.
        activity.finish()
    }
}
