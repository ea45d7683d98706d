package co.dorrotro.voicenote

import android.media.MediaPlayer

/** The seek to [seekPosition] ms ([progress] percent) is done: the listener gets the new position in seconds. */
class SeekCompletionListener(
    private val player: AudioPlayer,
    private val progress: Int,
    private val seekPosition: Float
) : MediaPlayer.OnSeekCompleteListener {

    override fun onSeekComplete(mp: MediaPlayer?) {
        // Milliseconds to seconds: a seek to 90500 gives 90.5.
        player.worker.executeInMainThread { player.listener.onProgress(player, seekPosition / 1000f) }
    }
}
