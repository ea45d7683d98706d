package app.callbacks

import android.view.View
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.api.Market
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog
import co.dorrotro.libs.alertdialog.BillingDetailsDialog
import co.dorrotro.pojos.UserPhoneNumber
import co.dorrotro.verification.PhoneVerificationFragment
import co.dorrotro.verification.VerificationResponseCallback

/**
 * Click listener shared by several screens: [target] with the case number [extra] (an Int), or, for the
 * code sheet, the resend text with its [PhoneVerificationFragment].
 */
class MultiClickListener2(val target: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The Int cases match extra by value and the sheet matches it by type, so they never
        // clash.
        when (extra) {
            0 -> { // SettingsActivity: billing details
                val activity = target as SettingsActivity
                BillingDetailsDialog(activity) { }.show2()
            }
            1 -> (target as DealDiscountItemDialog).dismiss() // deal dialog: proceed, its result goes out on dismiss
            is PhoneVerificationFragment -> { // code sheet: send the code again
                val fragment = extra
                val phone = fragment.phoneAuthentication?.phoneNumber ?: return // a rebuilt sheet has no number
                // Resend is disabled and the countdown restarts at 59 before the request goes out,
                // so a second tap cannot resend.
                fragment.timerResendTv.isEnabled = false
                fragment.resendSecondsLeft = 59
                fragment.showSpinner(fragment.requireContext().getString(2132018713))
                // The answer goes to VerificationResponseCallback for this same sheet.
                Market.api.sendVerificationCode(UserPhoneNumber(phone)).enqueue(VerificationResponseCallback(fragment))
            }
        }
    }
}
