/*
 * Acts on a four-part result for PhoneVerificationFragment. When success is true, it hides the
 * spinner and shows a one-button alert whose action is a DeferredAction built from the fragment
 * and phoneAuthentication. Otherwise it enqueues the held call and lets
 * VerificationResponseCallback handle the reply.
 */
package co.dorrotro.verification

import dialogs.AlertDialogBuilder
import co.dorrotro.pojos.PhoneAuthentication
import co.dorrotro.voicenote.DeferredAction
import retrofit2.Call
import co.dorrotro.pojos.SendVerificationCode

/**
 * Either shows a message dialog or re-sends the verification code request.
 */
class VerificationCodeResultHandler(
    val fragment: PhoneVerificationFragment,
    val call: Call<SendVerificationCode>,
    val phoneAuthentication: PhoneAuthentication
) : (Boolean, Int, String?, String?) -> Unit {

    override fun invoke(success: Boolean, errorCode: Int, errorTitle: String?, errorMessage: String?) {
        if (success) {
            fragment.hideSpinner()
            AlertDialogBuilder(
                fragment.requireContext(),
                true,
                DeferredAction(1, fragment, phoneAuthentication)
            ).apply {
                // On the success path errorMessage must be non-null, or the !! throws.
                setMessage(errorMessage!!)
                setTitle(fragment.getString(2132018251))
                setButtonText(fragment.getString(2132019108))
                show()
            }
        } else {
            // A Retrofit Call runs only once, so this call must not have been enqueued or executed
            // before.
            call.enqueue(VerificationResponseCallback(fragment))
        }
    }
}
