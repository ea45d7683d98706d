/*
 * Function reference that applies each audio player state to its VoiceNoteController receiver in
 * two passes. First it drives the player timer by enum constant and, for READY_TO_PLAY, posts
 * RECORDING_STOPPED to the recorder state data; then it stores the state and updates the button,
 * seekbar and text views by the constant's ordinal. Null states are ignored.
 */
package co.dorrotro.voicenote

import android.view.View
import co.dorrotro.voicenote.VoiceNoteController.AudioPlayerState
import co.dorrotro.voicenote.VoiceNoteController.RecorderState
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reacts to audio player state changes by driving the player timer and the controller UI.
 */
internal class VoiceNoteControllerInitClosure6(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (AudioPlayerState?) -> Any? {

    override fun invoke(state: AudioPlayerState?) {
        val controller = receiver as VoiceNoteController
        if (state != null) {
            when (state) {
                AudioPlayerState.PLAYING              -> controller.audioPlayerTimer.start()
                AudioPlayerState.STOPPED              -> controller.audioPlayerTimer.stop()
                AudioPlayerState.PAUSED               -> {
                    val timer = controller.audioPlayerTimer
                    // Setting the paused flag and the pause start time under the timer's own
                    // monitor lets code synchronized on the timer see both values together with
                    // the stop.
                    synchronized(timer) {
                        timer.paused.set(true)
                        timer.pauseStartTime.set(System.currentTimeMillis())
                        timer.stop()
                    }
                }
                // postValue delivers the value asynchronously on the main thread, so observers see
                // RECORDING_STOPPED only after this call returns.
                AudioPlayerState.READY_TO_PLAY        -> controller.recorderStateData.postValue(RecorderState.RECORDING_STOPPED)
                AudioPlayerState.PLAYBACK_COMPLETED   -> controller.audioPlayerTimer.stop()
                else -> {}
            }
                controller.audioPlayerState = state

                val drawable = controller.playIconDrawable
                // These branches depend on the declaration order of AudioPlayerState: ordinals 1,
                // 2 and 3 show the play drawable, 0 shows the secondary icon, 3 also fills the
                // seekbar to 100, 4 only enables the button and refreshes progress, and any other
                // ordinal leaves the views alone. Reordering the constants changes which branch
                // each state takes.
                when (state.ordinal) {
                    1, 2 -> {
                        controller.controllerButton.isEnabled = true
                        controller.controllerButton.setImageDrawable(drawable)
                        controller.addVoiceNoteAndTimerTv.visibility = View.GONE
                        controller.playVoiceNoteSeekbar.visibility = View.VISIBLE
                        controller.mediaPlayerDurationTv.visibility = View.VISIBLE
                    }
                    0 -> {
                        controller.controllerButton.isEnabled = true
                        controller.controllerButton.setImageDrawable(controller.secondaryIcon)
                        controller.addVoiceNoteAndTimerTv.visibility = View.GONE
                        controller.playVoiceNoteSeekbar.visibility = View.VISIBLE
                        controller.mediaPlayerDurationTv.visibility = View.VISIBLE
                    }
                    4 -> {
                        controller.controllerButton.isEnabled = true
                        val audioPlayer = controller.audioPlayer
                        // The AtomicReference carries the value out of the action run under the
                        // player's lock; DeferredAction kind 0 writes the duration rounded to
                        // seconds, so 2600 ms becomes 3, or 0 when there is no media player.
                        val position = AtomicReference<Int?>(0)
                        audioPlayer.runSynchronized(
                            DeferredAction(
                                kind   = 0,
                                target = position,
                                argument = audioPlayer
                            )
                        )
                        controller.updatePlaybackProgress((position.get() ?: 0).toFloat())
                    }
                    3 -> {
                        controller.controllerButton.isEnabled = true
                        controller.controllerButton.setImageDrawable(drawable)
                        controller.addVoiceNoteAndTimerTv.visibility = View.GONE
                        controller.playVoiceNoteSeekbar.visibility = View.VISIBLE
                        controller.mediaPlayerDurationTv.visibility = View.VISIBLE
                        controller.playVoiceNoteSeekbar.progress = 100
                    }
                    else -> {}
                }
        }
    }
}
