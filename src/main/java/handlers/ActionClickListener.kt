package handlers

import android.view.View
import co.dorrotro.libs.alertdialog.BaseDialog

/** Close icon of the filter dialogs (price range, categories): closes [dialog] without applying the choice. */
class ActionClickListener(private val type: Int, private val target: Any?, private val dialog: BaseDialog<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dismisses without applying, so the pending choice is dropped.
        dialog.dismiss()
    }
}
