/*
 * Builds the feedback dialog from its layout, keeps a reference to the comment field and wires the
 * close and submit buttons. The submit handler reads commentField from this dialog when tapped.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.view.View
import android.widget.EditText
import co.dorrotro.base.activity.MyAppCompatActivity

class FeedbackDialog(context: MyAppCompatActivity) : BaseDialog<FeedbackDialog>(context) {
    override fun getLayoutId(): Int = R.layout.cheeta_feedback_dialog_layout

    /**
     * Assigned once in init from contentView, before either click listener can fire.
     */
    val commentField: EditText

    init {
        val submitButton: View = contentView.findViewById(R.id.feedback_submit_button)
        val closeButton: View = contentView.findViewById(R.id.feedback_close_button)
        commentField = contentView.findViewById(R.id.feedback_comment_field)

        closeButton.setOnClickListener(DismissClickListener4(this))
        submitButton.setOnClickListener(FeedbackSubmitListener(this, context))
    }

}
