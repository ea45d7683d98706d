package listeners

import co.dorrotro.libs.alertdialog.PromptDialog

/** "Got it" of an information prompt: nothing follows, the prompt closes by itself. */
class UrlUtils(private val kind: Int) : PromptDialog.InputConfirmListener {
    /**
     * Both the input and the flag are ignored; confirming has no effect here.
     */
    override fun onConfirm(str: String?, bool: Boolean?) {
    }
}
