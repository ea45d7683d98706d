package sysabex

import android.view.View
import co.dorrotro.libs.alertdialog.AddressListDialog

/** A row of an address list dialog: the dialog closes and hands the row's item to its listener. */
class ItemClickListener(private val kind: Int, private val dialog: AddressListDialog, private val item: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The dialog closes first. With no listener set, the tap only closes it.
        dialog.dismiss()
        dialog.onItemSelected?.invoke(item)
    }
}
