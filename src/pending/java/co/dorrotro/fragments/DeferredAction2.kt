package co.dorrotro.fragments

import co.dorrotro.DialogWithMessageAndButton
import co.dorrotro.R
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayErrorListener
import model.DisplayedMessage

class DeferredAction2 : Runnable {
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(listener: FirebaseInAppMessagingDisplayErrorListener?, message: DisplayedMessage?, reason: InAppMessagingErrorReason?) {
        this.kind = 2
        this.target = listener
    }

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as BasketFragment
                val context = fragment.requireContext()
                DialogWithMessageAndButton(
                    context,
                    true,
                    DialogWithMessageAndButton.ButtonType.YES_NO,
                    fragment.getString(R.string.rate_us),
                    fragment.getString(R.string.leave_review_message),
                    fragment.getString(R.string.leave_review_title),
                    FragmentCallback(fragment, 0)
                ).show()
                return
            }
            1 -> (target as com.google.android.material.timepicker.c_2).h()
            else -> {
                target as FirebaseInAppMessagingDisplayErrorListener
                // This action has no implementation and always fails.
                throw NullPointerException()
            }
        }
    }
}
