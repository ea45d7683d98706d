/*
 * Handles press and release of the voice-note button, picking one action from the controller's
 * recorder and player states. A press does one of four things: starts recording from IDLE or
 * RECORDING_ERROR after storage and permission checks; stops an active recording; plays a stopped
 * recording whose file is readable and non-empty; or pauses or resumes playback. A release stops a
 * recording that is still in progress and updates the controller layout. Recorder work is launched
 * on the recorder's worker, playback goes through the audio player's execute, and failed checks
 * show the recorder's shared dialog.
 */
package co.dorrotro.voicenote

import android.os.StatFs
import androidx.core.content.ContextCompat
import co.dorrotro.fragments.ActionFunction
import kotlinx.coroutines.launch
import co.dorrotro.voicenote.AudioPlayerStartPlayingClosure1x1 as PlayFileTask
import co.dorrotro.voicenote.AudioPlayerPausePlayingClosure1x1 as PausePlaybackTask
import co.dorrotro.voicenote.AudioPlayerResumePlayingClosure1x1 as ResumePlaybackTask

class DeepLinkObserver(
        val controller: VoiceNoteController
) : (Boolean) -> Unit {

    override fun invoke(pressed: Boolean) {

        if (pressed) {
            if (controller.recorderState == VoiceNoteController.RecorderState.IDLE ||
                    controller.recorderState == VoiceNoteController.RecorderState.RECORDING_ERROR) {
                val recorder = controller.voiceNoteRecorder
                val context = recorder.context
                val stat = StatFs(context.filesDir.absolutePath)
                // This is the number of free bytes on the filesystem that holds filesDir. For
                // example, 512 free blocks of 4096 bytes give 2097152, which passes because the
                // check uses >=.
                val availableBytes = stat.blockSizeLong * stat.availableBlocksLong
                val dialog = recorder.dialog
                // Recording needs at least 2 MB of free storage
                if (availableBytes >= 2097152L) {
                    // 0 is PackageManager.PERMISSION_GRANTED. Without the grant, the dialog is
                    // shown with a message and an action instead of starting a recording.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                        recorder.worker.launch(block = VoiceNoteRecorderStartVoiceRecordingClosure(recorder))
                    } else {
                        dialog.setMessageText(context.getString(2132018633))
                        dialog.onAction = ActionFunction(recorder, 2)
                        dialog.show()
                    }
                } else {
                    dialog.setMessageText(context.getString(2132019337))
                    dialog.show()
                }
            } else if (controller.recorderState ==
                    VoiceNoteController.RecorderState.RECORDING) {
                controller.voiceNoteRecorder.stopRecording()
            } else if (controller.recorderState ==
                    VoiceNoteController.RecorderState.RECORDING_STOPPED &&
                    controller.voiceNoteRecorder.let { recorder ->
                                var hasOutput = false
                                // The file is checked under the recorder's lock, the same lock
                                // hasRecordedVoiceNote takes. A missing, unreadable or empty file
                                // makes this branch fail and falls through to the pause/resume
                                // branch.
                                recorder.runSynchronized {
                                    val output = recorder.getOutputFile()
                                    hasOutput = output.isFile && output.canRead() && output.length() > 0L
                                }
                                hasOutput
                            } &&
                    controller.audioPlayerState !=
                            VoiceNoteController.AudioPlayerState.PLAYING) {
                controller.audioPlayer.let {
                    // The path is read again here, outside the lock.
                    it.execute(PlayFileTask(it, controller.voiceNoteRecorder.getOutputFile().absolutePath, true))
                }
            } else {
                // This is also reached for a stopped recording that has no usable file or is
                // already playing. Any player state other than PLAYING or PAUSED leaves the press
                // without effect.
                if (controller.audioPlayerState == VoiceNoteController.AudioPlayerState.PLAYING) {
                    controller.audioPlayer.let { it.execute(PausePlaybackTask(it)) }
                } else if (controller.audioPlayerState ==
                        VoiceNoteController.AudioPlayerState.PAUSED) {
                    controller.audioPlayer.let { it.execute(ResumePlaybackTask(it)) }
                }
            }
        } else if (controller.recorderStateData.value == VoiceNoteController.RecorderState.RECORDING) {
            controller.voiceNoteRecorder.stopRecording()
            // The layout is updated right after stopRecording is called, and no callback is passed
            // to stopRecording.
            controller.updateControllerLayout(false)
        }
    }
}
