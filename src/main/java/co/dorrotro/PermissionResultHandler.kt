package co.dorrotro

import co.dorrotro.activities.BaseActivity
import co.dorrotro.ui.model.EventManager
import co.dorrotro.voicenote.VoiceNoteRecorder
import co.dorrotro.voicenote.VoiceNoteRecorderStartVoiceRecordingClosure
import kotlinx.coroutines.launch

/** Result of a runtime permission request; [kind] is the place that asked. */
class PermissionResultHandler @JvmOverloads constructor(private val target: Any, private val kind: Int = 0) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // Java callers may leave out kind, which then means the BaseActivity case.
        when (kind) {
            // The start goes on even when the permission is refused; granted is not read here.
            0 -> { // BaseActivity: notifications asked (or not needed), the start goes on with the credibility check
                (target as BaseActivity).checkCredibility(EventManager.CheckCredibility(true))
            }
            else -> { // VoiceNoteRecorder: the microphone may be used, recording starts
                // A refused microphone starts nothing.
                if (granted) {
                    val recorder = target as VoiceNoteRecorder
                    // Recording starts in the recorder's own coroutine scope.
                    recorder.worker.launch(block = VoiceNoteRecorderStartVoiceRecordingClosure(recorder))
                }
            }
        }
    }
}
