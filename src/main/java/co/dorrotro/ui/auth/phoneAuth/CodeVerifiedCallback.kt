package co.dorrotro.ui.auth.phoneAuth

import android.content.Intent
import co.dorrotro.activities.BaseActivity
import co.dorrotro.pojos.SendVerificationCode

/** The phone code was verified and the user stored: the splash screen signs the user in (its `phoneAuthCallbackFlag`) and goes on to home. */
class CodeVerifiedCallback(private val activity: PhoneAuthActivity, private val kind: Int) : (SendVerificationCode) -> Unit {
    override fun invoke(code: SendVerificationCode) {
        // CLEAR_TOP makes the task reuse a BaseActivity already in it, closing the screens above
        // it instead of stacking a second one.
        activity.startActivity(Intent(activity, BaseActivity::class.java)
            .putExtra("phoneAuthCallbackFlag", activity.otpRequestCode)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        // Finished so that Back does not return to the phone sign-in.
        activity.finish()
    }
}
