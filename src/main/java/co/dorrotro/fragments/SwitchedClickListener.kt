/*
 * Picks one click action by kind. Kind 0 opens a cancel-reason dialog for an order, kind 1 routes
 * from a profile to the user info screen, and any other kind runs a host task on the host's
 * executor.
 */
package co.dorrotro.fragments

import android.view.View
import android.widget.EditText
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.CancelOrderClickListener
import co.dorrotro.libs.alertdialog.CancelReasonDialog
import co.dorrotro.libs.alertdialog.DismissClickListener2
import runnables.HostTask
import tasks.TaskHost

/**
 * A [View.OnClickListener] that runs one of several click actions, chosen by [kind].
 */
class SwitchedClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as OrderDetailsFragment
                // The activity cast is non-null, so a click after the fragment detaches throws.
                val alertDialog = CancelReasonDialog(fragment.getActivity() as MainActivity)
                val dialogView = alertDialog.contentView
                // The reason input is set on the dialog before the cancel listener, which receives
                // that dialog, is attached.
                alertDialog.reasonInput = dialogView.findViewById<EditText>(R.id.reason_input)
                val cancelOrderBtn: View = dialogView.findViewById(R.id.button_cancel_order)
                val closeBtn: View = dialogView.findViewById(R.id.dialog_dismiss_btn)
                closeBtn.setOnClickListener(DismissClickListener2(alertDialog))
                // The cancel listener also receives the fragment paired with its dialog.
                val dialogFragmentPair = FragmentDialogPair(fragment, alertDialog)
                cancelOrderBtn.setOnClickListener(
                    CancelOrderClickListener(
                        alertDialog,
                        dialogFragmentPair
                    )
                )
                alertDialog.show()
            }
            1 -> {
                val fragment = target as ProfileFragment
                co.dorrotro.ui.model.ViewRouter.instance.displayUserInfo(fragment.getActivity() as MainActivity?)
            }
            else -> {
                val host = target as TaskHost
                // The task runs on the host's executor rather than on the click thread.
                host.executor.execute(HostTask(host, 1))
            }
        }
    }
}
