package co.dorrotro.voicenote

import android.media.MediaRecorder

/** The media recorder of [recorder] failed: the recording is stopped and the controller shows the error state. */
class MenuListAdapter(private val recorder: VoiceNoteRecorder) : MediaRecorder.OnErrorListener {

    override fun onError(mr: MediaRecorder?, what: Int, extra: Int) {
        // Set in the stop's callback, so the error state is written once the recording has been
        // stopped.
        recorder.stopRecording {
            recorder.listener.controller.recorderStateData.value = VoiceNoteController.RecorderState.RECORDING_ERROR
        }
    }
}
