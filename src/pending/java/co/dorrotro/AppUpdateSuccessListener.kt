package co.dorrotro

import co.dorrotro.libs.alertdialog.PromptDialog

/** Confirm of the consent prompt: hands the prompt's answer (date text, consent box) to [callback]. */
class AppUpdateSuccessListener(private val callback: PromptDialog.InputConfirmListener) : PromptDialog.InputConfirmListener {
    override fun onConfirm(str: String?, bool: Boolean?) {
        callback.onConfirm(str, bool)
    }
}
