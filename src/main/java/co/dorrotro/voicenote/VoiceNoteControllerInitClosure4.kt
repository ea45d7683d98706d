/*
 * Function reference that forwards each Float it receives to the receiver's
 * updatePlaybackProgress; the receiver must be a VoiceNoteController or invoke throws a
 * ClassCastException.
 */
package co.dorrotro.voicenote

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards the playback progress to the controller.
 */
internal class VoiceNoteControllerInitClosure4(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Float) -> Any? {

    override fun invoke(position: Float) {
        (receiver as VoiceNoteController).updatePlaybackProgress(position)
    }
}
