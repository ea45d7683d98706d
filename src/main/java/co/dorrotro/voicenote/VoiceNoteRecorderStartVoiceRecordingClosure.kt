package co.dorrotro.voicenote

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that starts a voice recording on the recorder.
 */
internal class VoiceNoteRecorderStartVoiceRecordingClosure(
    private val recorder: VoiceNoteRecorder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Task kind 0 runs while holding the recorder's lock.
        recorder.runSynchronized(VoiceNoteTask(recorder, 0))
    }
}
