/*
 * The dialog's releasePlayer is tied to dismissal, so every way of closing the dialog runs it.
 */
package support

import android.content.DialogInterface
import co.dorrotro.components.OrderVoiceAndImageDialog

/** The recording dialog closed: playback stops. */
class DismissListener(private val dialog: OrderVoiceAndImageDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface?) {
        dialog.releasePlayer()
    }
}
