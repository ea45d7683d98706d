/*
 * Builds a confirmation dialog on the base alert builder. It has either a single OK button or a
 * yes/no pair, plus an optional title, and passes the boolean callback to the base class through a
 * wrapping action.
 */
package co.dorrotro

import android.content.Context
import dialogs.AlertDialogBuilder as BaseDialog

class DialogWithMessageAndButton @JvmOverloads constructor(
    context: Context,
    deterministicSize : Boolean,
    private val buttonType: ButtonType,
    private val title: String? = null,
    private val message: String = context.getString(R.string.are_you_sure_you_want_to_leave),
    private val secondaryMessage: String = context.getString(R.string.cancel),
    val callback: ((result: Boolean) -> Unit)? = null,
) : BaseDialog(context, deterministicSize, BooleanCallbackOrApiAction(callback, 0)) {

    enum class ButtonType {
        OK, YES_NO
    }

    /**
     * Constructor properties are set before this block runs, so setUpContent can read buttonType,
     * title and the button texts. createDialog is called first.
     */
    init {
        createDialog()
        setUpContent()
    }

    override fun setUpContent() {
        super.setUpContent()

        when (buttonType) {
            ButtonType.OK -> {
                val buttonText = context.getString(R.string.ok)
                setPositiveButtonText(buttonText)
            }
            ButtonType.YES_NO -> {
                // The positive button shows message, which defaults to the leave-confirmation
                // string. The negative button shows secondaryMessage, which defaults to the cancel
                // string.
                setPositiveButtonText(message)
                setNegativeButtonText(secondaryMessage)
            }
        }

        buttonClickAction = DialogDismissOrRefreshAction(this, 0)

        title?.let {
            setTitleText(it)
        }
    }
}
