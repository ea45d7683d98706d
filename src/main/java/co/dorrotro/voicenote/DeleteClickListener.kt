/*
 * On click, shows the controller's voice-note dialog only when the recorder state is
 * RECORDING_STOPPED; other states ignore the click.
 */
package co.dorrotro.voicenote

import android.view.View

class DeleteClickListener(
        val controller: VoiceNoteController
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (controller.recorderState ==
                VoiceNoteController.RecorderState.RECORDING_STOPPED) {
            controller.voiceNoteDialog.show()
        }
    }
}
