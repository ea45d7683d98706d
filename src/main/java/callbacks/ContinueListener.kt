package callbacks

import android.content.DialogInterface

/** "Confirm reservation" of the leave warning: the warning closes and the user stays to confirm. */
class ContinueListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // This only closes the warning; the screen stays as it was.
        dialog.dismiss()
    }
}
