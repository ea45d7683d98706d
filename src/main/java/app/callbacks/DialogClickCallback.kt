package app.callbacks

import co.dorrotro.utils.CollectionDialogCheckHelper
import co.dorrotro.voicenote.VoiceNoteController
import co.dorrotro.voicenote.VoiceNoteRecorder

/** Callback shared by several places; [type] is the place that creates it. */
class DialogClickCallback(val target: Any, val type: Int) : () -> Unit {
    override fun invoke() {
        // Only 1 is matched; any other type must be a VoiceNoteRecorder.
        when (type) {
            1 -> // CollectionDialogCheckHelper: the message of a collection was confirmed
                (target as CollectionDialogCheckHelper.DialogDismissListener)
                    .onDialogDismissed(CollectionDialogCheckHelper.CollectionClickDialogType.GENERIC_MESSAGE)
            else -> { // VoiceNoteTask: the recorder could not start
                val recorder = target as VoiceNoteRecorder
                // If the controller or its state data is null, no error state is posted.
                recorder.listener.controller?.recorderStateData?.value = VoiceNoteController.RecorderState.RECORDING_ERROR
            }
        }
    }
}
