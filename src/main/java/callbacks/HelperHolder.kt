package callbacks

import co.dorrotro.libs.alertdialog.PromptDialog

/** Confirm of the date-of-birth prompt: hands the chosen date to [callback]. */
class HelperHolder(private val callback: PromptDialog.InputConfirmListener) : PromptDialog.InputConfirmListener {
    override fun onConfirm(str: String?, bool: Boolean?) {
        // Both values, nulls included, are passed on unchanged.
        callback.onConfirm(str, bool)
    }
}
