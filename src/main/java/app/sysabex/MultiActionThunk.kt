package app.sysabex

import co.dorrotro.utils.CollectionDialogCheckHelper
import co.dorrotro.voicenote.VoiceNoteController
import co.dorrotro.voicenote.VoiceNoteRecorder

/** Callback shared by several places; [type] is the place that creates it. */
class MultiActionThunk(private val target: Any, private val type: Int) : () -> Unit {
    override fun invoke() {
        // Type 1 and any unknown type fall through to the recorder branch.
        when (type) {
            0 -> (target as WorkerDialog).run { if (!cancelled.get()) show() } // WorkerDialog: still waited for after the delay, it shows
            2 -> // CollectionDialogCheckHelper: the donation message was confirmed
                (target as CollectionDialogCheckHelper.DialogDismissListener)
                    .onDialogDismissed(CollectionDialogCheckHelper.CollectionClickDialogType.CHRISTMAS_DONATION)
            else -> { // VoiceNoteTask: the recorder started
                val recorder = target as VoiceNoteRecorder
                // When there is no controller or no state data, no state is set.
                recorder.listener.controller?.recorderStateData?.value = VoiceNoteController.RecorderState.RECORDING
            }
        }
    }
}
