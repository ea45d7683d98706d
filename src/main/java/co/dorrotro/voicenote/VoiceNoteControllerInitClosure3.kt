package co.dorrotro.voicenote

import co.dorrotro.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Receives the elapsed recording time, stops the recording once the maximum
 * duration is reached and shows the elapsed time as the hint.
 */
internal class VoiceNoteControllerInitClosure3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Float) -> Any? {

    override fun invoke(elapsedSeconds: Float) {
        val controller = receiver as VoiceNoteController

        // Uses >=, so reaching exactly the maximum stops too; every later tick repeats the stop
        // and dialog.
        if (elapsedSeconds >= controller.maxDurationSeconds) {
            controller.voiceNoteRecorder.stopRecording()
            // Show max duration reached dialog
            val infoDialog = controller.infoDialog
            val context  = controller.activity
            val title    = context.getString(R.string.max_duration_reached)
            infoDialog.setTitleText(title)
            val message  = context.getString(R.string.max_recording_msg)
            infoDialog.setMessageText(message)
            infoDialog.show()
        }

        // The hint is still updated on the tick that stops the recording.
        val formattedTime = VoiceNoteController.formatTime(elapsedSeconds)
        controller.addVoiceNoteAndTimerTv.hint = formattedTime
    }
}
