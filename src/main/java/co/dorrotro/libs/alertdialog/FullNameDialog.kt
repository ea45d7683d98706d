/*
 * Name entry dialog on BaseDialog with the profile_popup layout. showFullNameDialog sets the
 * texts, pre-fills both fields from the saved "fullName" preference, attaches watchers and click
 * listeners and shows the dialog. Both watchers strip non-alphanumeric characters and call
 * refreshButtonState, which re-enables the save button that init disables. SaveFullNameListener
 * submits the name, and the skip button hands the CancelListener to ActionClickListener.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.sysabex.ActionClickListener
import co.dorrotro.fragments.ActionFunction
import app.home.PreferenceStore

class FullNameDialog(context: Context, var mode: Int) : BaseDialog<FullNameDialog>(context) {

    override fun getLayoutId(): Int = R.layout.profile_popup

    /**
     * Lets the companion functions and listeners reach the dialog's context.
     */
    val context2 = context
    val titleField: TextView? = contentView.findViewById(R.id.alert_title)
    val subtitleField: TextView? = contentView.findViewById(R.id.info_one)
    val messageField: TextView? = contentView.findViewById(R.id.message)
    val firstNameField: EditText? = contentView.findViewById(R.id.first_name)
    val lastNameField: EditText? = contentView.findViewById(R.id.last_name)
    val confirmButton: Button? = contentView.findViewById(R.id.save_cart)
    val skipButton: TextView? = contentView.findViewById(R.id.cancel)

    interface NameSubmitListener { fun onClick(name: String?) }
    interface CancelListener { fun onClick() }

    val helper by lazy(ActionFunction(this, 1))

    override fun show(): AlertDialog {
        // showFullNameDialog creates the dialog with mode 2, so it never takes this branch.
        if (4 == mode) {
            confirmButton?.visibility = View.GONE
        }
        return super.show()
    }

    companion object {

        // Enables the save button only when both name parts have at least three characters
        fun refreshButtonState(dialog: FullNameDialog) {
            val firstLength = dialog.firstNameField?.text?.length ?: 0
            val lastLength = dialog.lastNameField?.text?.length ?: 0
            val context = dialog.context2
            val button = dialog.confirmButton
            // For example "Ada" and "Lee" enable the button; "Al" with any last name keeps it
            // disabled in the grey style.
            if (firstLength >= 3 && lastLength >= 3) {
                button?.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bt_submit_added_float)
                button?.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white))
                button?.isEnabled = true
            } else {
                button?.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bt_submit_float)
                button?.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.ash))
                button?.isEnabled = false
            }
        }

        @JvmStatic fun showFullNameDialog(
            context: Context, listener: NameSubmitListener, isAdd: Boolean,
            isSkip: Boolean, cancel: CancelListener
        ) {
            val dialog: FullNameDialog = FullNameDialog(context, 2)
            val dialogContext = dialog.context2
            dialog.titleField?.text = dialogContext.getString(R.string.add_fullname_title)
            dialog.subtitleField?.text = dialogContext.getString(R.string.add_fullname_message_2)
            dialog.messageField?.text = dialogContext.getString(R.string.add_fullname_message_1)
            // A missing preference becomes an empty string, so both fields start empty.
            val savedName = PreferenceStore.getStringPreference("fullName")
                    ?.trim() ?: ""
            val split = savedName.contains(" ")
            val ln = dialog.lastNameField
            val fn = dialog.firstNameField
            // Splits at the first run of whitespace, so "Ada Mary Lee" gives first name "Ada" and
            // last name "Mary Lee". After the trim a space can only be interior, so a second part
            // always exists.
            if (split) Regex("\\s+").split(savedName, limit = 2).let {
                fn?.setText(it[0])
                ln?.setText(it[1])
            } else {
                fn?.setText(savedName)
                ln?.setText("")
            }
            // Watchers are attached after pre-filling, so the saved text is not cleaned until the
            // user edits a field.
            fn?.addTextChangedListener(FirstNameWatcher(dialog))
            ln?.addTextChangedListener(LastNameWatcher(dialog))
            refreshButtonState(dialog)
            val saveText = context.getString(R.string.save)
            dialog.confirmButton?.text = saveText
            dialog.confirmButton?.setOnClickListener(SaveFullNameListener(dialog, listener, isAdd))
            // When isSkip is true the skip button is hidden, though it still gets a listener.
            if (isSkip) {
                dialog.skipButton?.visibility = View.GONE
            }
            dialog.skipButton?.setOnClickListener(
                ActionClickListener(
                    1,
                    cancel,
                    dialog
                )
            )
            dialog.show()
        }
    }

    init {
        // The button stays disabled until refreshButtonState finds both names long enough.
        confirmButton?.isEnabled = false
    }
}
