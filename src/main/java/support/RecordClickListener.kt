package support

import android.view.View
import co.dorrotro.components.OrderVoiceAndImageDialog

/** Play button: plays the saved recording ([path]) when updating one, else the one just made. */
class RecordClickListener(
    private val actions: OrderVoiceAndImageDialog.RECORDING_ACTIONS,
    private val dialog: OrderVoiceAndImageDialog,
    private val path: String?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The saved path is used only when nothing new has been recorded, so a fresh recording
        // takes precedence.
        if (actions == OrderVoiceAndImageDialog.RECORDING_ACTIONS.UPDATE_RECORDING && dialog.audioSource == null) {
            dialog.audioSource = path
        }
        dialog.playAudio(null)
    }
}
