package i1

import co.dorrotro.api.Market
import co.dorrotro.pojos.PhoneAuthentication
import co.dorrotro.ui.auth.phoneAuth.PhoneAuthActivity
import java.util.concurrent.atomic.AtomicReference

/**
 * After the robot check on the phone sign-in screen: a failed check shows its error, a passed one
 * sends the phone number for a verification code.
 */
class CaptchaAction(
    val kind: Int,
    val activity: PhoneAuthActivity,
    val number: AtomicReference<String?>
) : (Boolean, Int, String?, String?) -> Unit {

    override fun invoke(failed: Boolean, errorCode: Int, errorTitle: String?, errorMessage: String?) {
        if (failed) {
            // A failed check stops here, and no code is requested.
            PhoneAuthActivity.showErrorDialog(activity, errorTitle, errorMessage)
            return
        }
        // A null number is sent as an empty string rather than skipped.
        val authentication = PhoneAuthentication(number.get() ?: "")
        // Runs asynchronously; the result goes to the activity's callback.
        Market.api.phoneAuthentications(authentication)
            .enqueue(PhoneAuthActivity.VerificationCallback(activity, authentication))
    }
}
