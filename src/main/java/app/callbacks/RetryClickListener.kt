/*
 * Click handler with two uses, selected by type: opening a notification from the history adapter,
 * or resending an OTP and restarting the resend countdown on the OTP dialog.
 */
package app.callbacks

import android.view.View
import co.dorrotro.R
import co.dorrotro.activities.NotificationHistoryActivity
import co.dorrotro.notifications.NotificationModel
import co.dorrotro.pojos.UserPhoneNumber
import otp.OtpDialogFragment as OtpFragment

class RetryClickListener(val type: Int, val target: Any, val model: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // NotificationHistoryActivity
            0 -> {
                target as NotificationHistoryActivity.NotificationsAdapter
                model as NotificationModel
                // runCatching discards any exception thrown while opening the notification, so a
                // failure there does not escape the click.
                runCatching { (target as NotificationHistoryActivity.NotificationsAdapter).openNotification(model as NotificationModel) }
            }
            // OtpFragment
            else -> {
                target as OtpFragment
                val timerResendTv = target.timerResendTv
                // Resets the countdown state and disables the resend view before the request is
                // sent, which blocks repeat taps.
                target.remainingSeconds = 59
                timerResendTv.isEnabled = false
                timerResendTv.text = "01:00"
                timerResendTv.setTextColor(timerResendTv.resources.getColor(R.color.gray))
                target.resendOtp(model as UserPhoneNumber)
            }
        }
    }
}
