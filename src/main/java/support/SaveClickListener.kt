package support

import android.app.Dialog
import android.view.View
import co.dorrotro.components.OrderVoiceAndImageDialog

/** Save button: hands the recording to the dialog's observer and closes the dialog. */
class SaveClickListener(private val owner: OrderVoiceAndImageDialog, private val dialog: Dialog, private val path: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A new recording takes precedence. Otherwise the path the dialog was opened with is kept.
        owner.callback?.onRecordingChanged(owner.audioSource ?: path)
        dialog.dismiss()
    }
}
