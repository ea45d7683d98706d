/*
 * Restarts a prepared media player that exists and is not already playing, from a coroutine. After
 * calling start, it posts a follow-up runnable to the main thread through the worker.
 */
package co.dorrotro.voicenote

import app.sysabex.DealHeaderRunnable
import kotlinx.coroutines.CoroutineScope

internal class AudioPlayerResumePlayingClosure1x1(
    private val player: AudioPlayer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!player.prepared) return

        val mp = player.mediaPlayer
        if (mp == null || mp.isPlaying) return

        mp.start()
        player.worker.executeInMainThread(
            DealHeaderRunnable(1, player, mp)::invoke
        )
    }
}
