package callbacks

import android.content.DialogInterface
import co.dorrotro.activities.TimePickerActivity

/** "Exit" of the leave warning: the reservation screen closes without a choice. */
class ExitConfirmListener(private val activity: TimePickerActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog closes before the screen finishes, so it is not left on a closing window.
        dialog.dismiss()
        activity.finish()
    }
}
