package co.dorrotro.voicenote

/**
 * Stops the running recording of [recorder] (run under its lock); on the main thread the controller
 * learns the recording stopped, then [callback] runs.
 */
internal class DeferredLinkObserver(
    private val recorder: VoiceNoteRecorder,
    private val callback: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        val wasRecording = recorder.recording
        if (wasRecording) {
            // stop() can throw, for one when called right after start; the recorder is still
            // released and cleared.
            try {
                recorder.recorder?.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            recorder.recorder?.release()
            recorder.recorder = null
            recorder.recording = false
        }
        // Posted even when nothing was recording, so the callback always runs, and on the main
        // thread.
        recorder.worker.executeInMainThread {
            if (wasRecording) {
                // A stop that left no voice note is reported as an error.
                recorder.listener.controller.recorderStateData.value =
                    if (recorder.hasRecordedVoiceNote()) VoiceNoteController.RecorderState.RECORDING_STOPPED
                    else VoiceNoteController.RecorderState.RECORDING_ERROR
            }
            callback?.invoke()
        }
    }
}
