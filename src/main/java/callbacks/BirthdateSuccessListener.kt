package callbacks

import android.view.View
import co.dorrotro.activities.BaseActivity

/** The stored user is not valid: the splash screen shows its choices again (log in or browse), which the country check hid. */
class BirthdateSuccessListener(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.binding.content.visibility = View.VISIBLE
    }
}
