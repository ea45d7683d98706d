package actions

import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.verification.PhoneVerificationFragment

/** Dismiss button of the phone verification retry dialog (kind 2): the dialog and the code sheet close. */
class DismissActionListener(private val fragment: PhoneVerificationFragment, private val kind: Int) :
    BaseDialog.ServiceConfirmListener {
    override fun onConfirm(dialog: ServicesAlertDialog?) {
        // The dialog may be null; the code sheet closes either way.
        dialog?.dismiss()
        fragment.dismiss()
    }
}
