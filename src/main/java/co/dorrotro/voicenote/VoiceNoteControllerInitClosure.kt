/*
 * Function reference whose invoke treats its receiver as a VoiceNoteController and launches a
 * stop-and-release of that controller's audio player, passing a HomeOrVoiceNoteAction built from
 * the controller as the release callback.
 */
package co.dorrotro.voicenote

import co.dorrotro.fragments.HomeOrVoiceNoteAction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Stops and releases the controller's media player in the background.
 */
internal class VoiceNoteControllerInitClosure(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        val controller = receiver as VoiceNoteController
        val audioPlayer = controller.audioPlayer
        val releaseCallback = HomeOrVoiceNoteAction(controller, 1)
        // Launches under the player's lock, the same monitor AudioPlayer.execute holds when it
        // launches its tasks.
        synchronized(audioPlayer.lock) {
            audioPlayer.worker.launch(
                block = AudioPlayerStopAndReleaseMediaPlayerClosure1x1(audioPlayer, releaseCallback)
            )
        }
    }
}
