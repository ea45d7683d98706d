/*
 * Runnable whose mode picks the job: mode 0 moves focus inside an AddressDetailsSheet, and any
 * other mode runs one tick of an OtpDialogFragment countdown. The target is cast to the type the
 * mode expects, so a mismatched pair throws ClassCastException.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import otp.OtpDialogFragment

class ActionRunnable(
    val target: androidx.fragment.app.DialogFragment,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {

            0 -> {
                val sheet = target as AddressDetailsSheet
                val text = sheet.localityField.text
                // A null or whitespace-only locality keeps focus on the locality field; any other
                // text sends focus on to notes.
                if (text != null && !text.isBlank()) {
                    sheet.notesField.requestFocus()
                } else {
                    sheet.localityField.requestFocus()
                }
            }
            else -> {
                val fragment = target as OtpDialogFragment
                val remaining = fragment.remainingSeconds

                if (remaining > 0) {
                    // For example 75 remaining seconds gives minutes 1 and seconds 15, shown as
                    // "01:15".
                    val minutes = remaining / 60
                    val seconds = remaining % 60
                    val sdf = SimpleDateFormat("mm:ss", Locale.getDefault())
                    val time = sdf.format(Date(0, 0, 0, 0, minutes, seconds))

                    fragment.timerResendTv.text = time
                    // The label shows the value from before this decrement.
                    fragment.remainingSeconds--
                    fragment.updateTimer()
                } else {
                    with(fragment.timerResendTv) {
                        isEnabled = true
                        text = "Resend Code"
                        setTextColor(resources.getColor(R.color.red))
                    }
                }
            }
        }
    }
}
