/*
 * Runs when the user lets go of the playback seek bar. It turns the bar's progress into a position
 * in the track and seeks the media player while holding the player's lock. It then asks the player
 * to resume if it is not playing.
 */
package co.dorrotro.voicenote

import android.widget.SeekBar
import kotlin.math.roundToInt
import co.dorrotro.voicenote.AudioPlayerResumePlayingClosure1x1 as ResumePlaybackTask

class AudioSeekBarListener(
        val controller: VoiceNoteController
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val player = controller.audioPlayer
        val progress = seekBar.progress
        synchronized(player.lock) {
            val mediaPlayer = player.mediaPlayer
            if (mediaPlayer != null) {
                // The progress is a percentage of the track's duration
                val percent = progress.toFloat()
                // For example, progress 40 on a 90000 ms track gives 0.40 × 90000 = 36000, which
                // is rounded to the nearest integer for seekTo.
                val position = percent / 100.0f * mediaPlayer.duration
                val seekPosition = mediaPlayer.duration / 100.0f * percent
                // The listener is set before seekTo, so it is already in place when the seek
                // completes. It gets the player, the raw progress and the computed position.
                mediaPlayer.setOnSeekCompleteListener(SeekCompletionListener(player, progress, seekPosition))
                mediaPlayer.seekTo(position.roundToInt())
            }
        }
        // This is checked after the lock is released, and it runs even when no media player
        // existed.
        if (controller.audioPlayerState.isNotPlaying()) {
            controller.audioPlayer.let { it.execute(ResumePlaybackTask(it)) }
        }
    }
}
