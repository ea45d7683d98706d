/*
 * Runs one of two actions chosen by kind. Kind 0 starts a LocationChangerTask on the home
 * fragment's location dialog helper and does nothing if that helper is null. Any other kind
 * discards the current voice note and resets the controller to idle.
 */
package co.dorrotro.fragments

import co.dorrotro.voicenote.VoiceNoteController
import location.LocationChangerTask

class HomeOrVoiceNoteAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke(): Unit = when (kind) {
        0 -> run {
            val dialogHelper = (target as HomeFragment).locationDialogHelper ?: return
            dialogHelper.worker.execute(LocationChangerTask(true, dialogHelper))
        }
        else -> run {
            val controller = target as VoiceNoteController
            controller.voiceNoteRecorder.getOutputFile().delete()
            controller.recordingTimer.stop()
            controller.audioPlayerTimer.stop()
            controller.recorderStateData.value = VoiceNoteController.RecorderState.IDLE
            controller.audioPlayerStateData.value = null
            controller.resumeOnForeground = false
            controller.audioPlayerState = VoiceNoteController.AudioPlayerState.STOPPED
            controller.recorderState = VoiceNoteController.RecorderState.IDLE
            // The stopped callback fires last, after the recorder and player state have been reset
            // to idle and stopped.
            controller.onRecordingStopped?.invoke()
        }
    }
}
