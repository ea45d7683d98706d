/*
 * Dialog for typing a cancellation reason; reasonInput starts null and has to be assigned before
 * CancelOrderClickListener reads it.
 */
package co.dorrotro.libs.alertdialog

import android.content.Context
import android.widget.EditText
import co.dorrotro.R

class CancelReasonDialog(context: Context) : BaseDialog<CancelReasonDialog>(context) {

    var reasonInput: EditText? = null
    override fun getLayoutId(): Int = R.layout.alert_dialog_cancel_reason
}
