/*
 * Dialog that builds itself during construction from the alert_dialog2 layout and lets callers set
 * the text of its message view.
 */
package app.home

import android.content.Context
import android.widget.TextView
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.BaseDialog2

open class MessageDialog(context: Context, vibrate: Boolean) :
    BaseDialog2(context, vibrate) {
    init {
        createDialog()
    }

    final override fun getContainerLayout(): Int {
        return R.layout.alert_dialog2
    }

    fun setMessage(message: String) {
        // If the lookup returns null, the text is left unchanged.
        val textView = findViewViaId(R.id.message) as TextView?
        textView?.setText(message)
    }
}
