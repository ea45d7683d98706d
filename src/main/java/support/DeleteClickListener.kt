package support

import android.app.Dialog
import android.view.View
import co.dorrotro.components.OrderVoiceAndImageDialog

/** Delete button: removes the recording, tells the dialog's observer and closes the dialog. */
class DeleteClickListener(private val kind: Int, private val owner: OrderVoiceAndImageDialog, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Playback stops before the file is deleted, so the player never holds a removed file.
        owner.releasePlayer()
        owner.recordingFile?.delete()
        owner.recordingFile = null
        owner.audioSource = null
        // Null tells the observer that no recording is kept.
        owner.callback?.onRecordingChanged(null)
        dialog.dismiss()
    }
}
