package co.dorrotro.voicenote

import android.media.MediaPlayer

/**
 * Loads [filePath] into a new media player of [player] (run under the player's lock); starts it when
 * [shouldStartPlaying], else tells the listener the file is ready to play.
 */
internal class MessageHolder(
    private val player: AudioPlayer,
    private val filePath: String,
    private val shouldStartPlaying: Boolean
) : () -> Unit {

    override fun invoke() {
        // Read once, so every callback posted below goes to the same listener.
        val listener = player.listener
        try {
            // The old player is released before the new one replaces it, so only one holds the
            // audio.
            player.mediaPlayer?.release()
            val mediaPlayer = MediaPlayer().apply {
                setDataSource(filePath)
                // prepare() blocks this thread until the file is loaded and throws for a missing
                // or unreadable file.
                prepare()
                setOnCompletionListener {
                    player.worker.executeInMainThread { listener.onPlaybackStarted(player) }
                }
            }
            player.mediaPlayer = mediaPlayer
            // Only set once prepare() has succeeded.
            player.prepared = true
            if (shouldStartPlaying) {
                mediaPlayer.start()
                player.worker.executeInMainThread { listener.onReadyToPlay(player) }
            } else {
                player.worker.executeInMainThread { listener.onError(player, filePath) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The old player was already released, so the field is cleared rather than left
            // pointing at it.
            player.mediaPlayer = null
            player.prepared = false
            player.worker.executeInMainThread { listener.onPlaybackStopped(player) }
        }
    }
}
