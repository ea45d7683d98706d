package dialogs

import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.verification.PhoneVerificationFragment

/**
 * Confirm button of the phone verification retry dialog (kind 2): sends the verification
 * code again through the fragment's resend button.
 */
class ConfirmActionListener(private val fragment: PhoneVerificationFragment, private val kind: Int) :
    BaseDialog.ServiceConfirmListener {
    override fun onConfirm(dialog: ServicesAlertDialog?) {
        val resend = fragment.timerResendTv
        // Enabled first, then clicked, so the resend runs through the button's own listener.
        resend.isEnabled = true
        resend.performClick()
    }
}
