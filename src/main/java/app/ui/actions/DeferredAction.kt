/*
 * Runs one of three deferred UI steps picked by kind: calling a wrapped function, showing a
 * card-selection error on the main activity, or opening an alert from the gift game dialog's
 * window context.
 */
package app.ui.actions

import app.callbacks.ActionClickListener
import co.dorrotro.MainActivity
import co.dorrotro.R
import dialogs.AlertDialogBuilder as AlertDialogImpl
import giftgame.GiftGameDialog

class DeferredAction(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> {
                val activity = target as MainActivity
                MainActivity.showMessageDialog(activity, activity, activity.getString(R.string.error_select_card))
            }
            else -> {
                val dialog = (target as GiftGameDialog)
                val dialog2 = AlertDialogImpl(dialog.getWindowContext(), false)
                dialog2.createDialog()
                // If the OK button is not found, the alert still shows with no listener on it.
                dialog2.findViewViaId(R.id.okButton)?.setOnClickListener(ActionClickListener(dialog2, 3))
                dialog2.show()
            }
        }
    }
}
