package actions

import co.dorrotro.DialogWithMessageAndButton
import co.dorrotro.fragments.BasketFragment
import co.dorrotro.utils.Utilities

/** Run on the main thread by several screens; [type] is the place that creates it. */
class DialogDismissRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        // Only type 1 is matched; any other value just hides the loader.
        when (type) {
            1 -> { // BasketFragment: the basket reached a free-delivery deal, the user is told so
                val fragment = target as BasketFragment
                // Without a deal on the model, no dialog is shown.
                val deal = fragment.servicesModel.basketValueDeal ?: return
                // A null deal label still shows the dialog, with an empty message.
                DialogWithMessageAndButton(
                    fragment.requireContext(), true, DialogWithMessageAndButton.ButtonType.OK,
                    null, deal.label ?: "",
                ).show()
            }
            else -> Utilities.hideLoader() // FeedbackDialogFragment: the feedback was sent, the wait ends
        }
    }
}
