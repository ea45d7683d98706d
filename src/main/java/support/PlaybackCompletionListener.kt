package support

import android.media.MediaPlayer
import android.view.View
import co.dorrotro.components.OrderVoiceAndImageDialog

/** End of playback: frees the player and shows the play button again. */
class PlaybackCompletionListener(private val dialog: OrderVoiceAndImageDialog) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        // The player is freed first. The buttons are then reset so the recording can be played
        // again.
        dialog.releasePlayer()
        dialog.stopButton?.visibility = View.GONE
        dialog.playButton?.visibility = View.VISIBLE
    }
}
