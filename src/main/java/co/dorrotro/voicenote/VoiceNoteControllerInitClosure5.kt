/*
 * Function reference that maps each recorder state to timer and layout changes on its
 * VoiceNoteController receiver. RECORDING starts the recording timer and switches to the
 * fullscreen layout, while RECORDING_STOPPED and RECORDING_ERROR both stop the timer and restore
 * the normal layout.
 */
package co.dorrotro.voicenote

import co.dorrotro.voicenote.VoiceNoteController.RecorderState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reacts to recorder state changes by driving the recording timer and layout.
 */
internal class VoiceNoteControllerInitClosure5(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (RecorderState?) -> Any? {

    override fun invoke(state: RecorderState?) {
        val controller = receiver as VoiceNoteController
        // A null state is ignored entirely, so the controller's stored recorder state stays
        // unchanged.
        if (state != null) {
            when (state) {
                RecorderState.RECORDING -> {
                    controller.recordingTimer.start()
                    controller.updateControllerLayout(fullscreen = true)
                }
                RecorderState.RECORDING_STOPPED -> {
                    controller.recordingTimer.stop()
                    controller.updateControllerLayout(fullscreen = false)
                }
                RecorderState.RECORDING_ERROR -> {
                    controller.recordingTimer.stop()
                    controller.updateControllerLayout(fullscreen = false)
                }
                else -> {}
            }
            // Every non-null state, including those with no timer action, is passed on after the
            // layout change.
            controller.setRecorderState(state)
        }
    }
}
