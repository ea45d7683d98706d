package co.dorrotro.voicenote

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that stops the recording and then runs [callback].
 */
internal class VoiceNoteRecorderStopRecordingClosure(
    private val recorder: VoiceNoteRecorder,
    private val callback: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The stop runs under the recorder's lock; callback may be null.
        recorder.runSynchronized(DeferredLinkObserver(recorder, callback))
    }
}
