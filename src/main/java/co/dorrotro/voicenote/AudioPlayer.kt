package co.dorrotro.voicenote

import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.dorrotro.utils.Worker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Registers itself on the given lifecycle in init, so onDestroy releases the player without a
 * separate call.
 */
class AudioPlayer(
    lifecycle: Lifecycle,
    val worker: Worker,
    val audioPlayerListener: AudioPlayerListener
): DefaultLifecycleObserver {

    /**
     * The default onUpdate converts milliseconds to seconds, e.g. 1500 ms gives 1.5; with no
     * player loaded it reports 0.
     */
    interface AudioPlayerListener {
        fun onPlaying(player: AudioPlayer)
        fun onPrepared(player: AudioPlayer)
        fun onReleased(player: AudioPlayer)

        fun onProgress(player: AudioPlayer, progress: Float)

        fun onReadyToPlay(player: AudioPlayer)

        fun onError(player: AudioPlayer, message: String?)

        fun onPlaybackStarted(player: AudioPlayer)
        fun onPlaybackPaused(player: AudioPlayer)
        fun onPlaybackStopped(player: AudioPlayer)
        fun onPlaybackCompleted(player: AudioPlayer)

        /** Reports the current playback position of [player] as progress, in seconds. */
        fun onUpdate(player: AudioPlayer) = onProgress(player, (player.mediaPlayer?.currentPosition ?: 0) / 1000f)
    }

    /**
     * Task launches, runSynchronized actions and the reads in duration and isPlaying all take this
     * one monitor.
     */
    val lock = Any()
    var mediaPlayer: MediaPlayer? = null
    var prepared = false

    init {
        lifecycle.addObserver(this)
    }

    val listener: AudioPlayerListener get() = audioPlayerListener

    /** Duration of the loaded file in seconds (0 when none is loaded). */
    val duration: Int get() = synchronized(lock) { (mediaPlayer?.duration ?: 0) / 1000 }

    /**
     * Stays false until prepared is set, even if a MediaPlayer already exists and reports playing.
     */
    fun isPlaying(): Boolean = synchronized(lock) { prepared && mediaPlayer?.isPlaying == true }

    /** Runs a playback task in the background. */
    fun execute(task: suspend (CoroutineScope) -> Unit) {
        // The lock is held while the task is handed to the worker, ordering launches against other
        // holders of lock.
        synchronized(lock) { worker.launch(block = task) }
    }

    /** Loads the file, ready to play, without starting it. */
    fun startAudio(filePath: String) = execute(AudioPlayerStartPlayingClosure1x1(this, filePath, false))

    fun pausePlaying() = execute(AudioPlayerPausePlayingClosure1x1(this))

    fun resumePlaying() = execute(AudioPlayerResumePlayingClosure1x1(this))

    fun stop() = execute(AudioPlayerStopAndReleaseMediaPlayerClosure1x1(this, null))

    /**
     * Runs action on the calling thread while holding lock, so mediaPlayer cannot be swapped
     * mid-read.
     */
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
            // Same release task as stop(); null means no callback runs after release.
            worker.launch(block = AudioPlayerStopAndReleaseMediaPlayerClosure1x1(this, null))
        }
    }
}
