package co.dorrotro.fragments

import co.dorrotro.DialogWithMessageAndButton
import co.dorrotro.R

/**
 * Runnable whose action is picked by kind; only kind 0 does anything, other kinds return without
 * effect.
 */
class DeferredAction2 : Runnable {
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // The In-App Messaging display-error constructor is left out: it takes In-App Messaging types no served library has.

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as BasketFragment
                val context = fragment.requireContext()
                // Yes/no review dialog whose answer goes to FragmentCallback(fragment, 0);
                // requireContext throws if the fragment is detached by then.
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
            // The Material time-picker (minified timepicker.c_2) and In-App Messaging display-error cases are left out: they use library internals no served library exposes.
        }
    }
}
