package co.dorrotro.voicenote

import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.dorrotro.utils.Worker
import kotlinx.coroutines.launch

class AudioPlayer(
    lifecycle: Lifecycle,
    val worker: Worker,
    val audioPlayerListener: AudioPlayerListener
): DefaultLifecycleObserver {

    interface AudioPlayerListener {
        fun onPlaying(player: AudioPlayer)
        fun onPrepared(player: AudioPlayer)
        fun onReleased(player: AudioPlayer)

        fun onProgress(player: AudioPlayer, progress: Float)

        fun onReadyToPlay(player: AudioPlayer)

        fun onError(player: AudioPlayer, message: String)

        fun onPlaybackStarted(player: AudioPlayer)
        fun onPlaybackPaused(player: AudioPlayer)
        fun onPlaybackStopped(player: AudioPlayer)
        fun onPlaybackCompleted(player: AudioPlayer)
    }

    val lock = Any()
    var mediaPlayer: MediaPlayer? = null
    var paused = false

    init {
        lifecycle.addObserver(this)
    }

    fun runSynchronized(action: () -> Unit) {
        synchronized(lock) {
            action()
        }
    }

    /**
     * Stops and releases the media player in the background when the lifecycle ends.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        synchronized(lock) {
            worker.launch(block = AudioPlayerStopAndReleaseMediaPlayerClosure1x1(this, null))
        }
    }
}
