package callbacks

import android.view.View
import co.dorrotro.activities.BaseActivity
import co.dorrotro.pojos.UserInfo
import co.dorrotro.ui.model.ViewRouter

/** The stored user is not valid: a signed-in user completes the account on the user details sheet (as app.callbacks.DialogCallback does); otherwise the splash screen shows its choices again (log in or browse), which the country check hid. */
class BirthdateSuccessListener(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        // A blank token means no signed-in user, so the hidden choices show again; otherwise the
        // details sheet opens.
        if (UserInfo.jwtToken.isBlank()) activity.binding.content.visibility = View.VISIBLE
        else ViewRouter.instance.displayUserInfo(activity)
    }
}
