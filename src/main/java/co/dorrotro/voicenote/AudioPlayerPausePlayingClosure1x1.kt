/*
 * Pauses the player's media player from a coroutine, but only when the player is prepared and
 * actually playing. After pausing, it posts a follow-up runnable to the main thread through the
 * worker.
 */
package co.dorrotro.voicenote

import app.sysabex.DealLoadRunnable
import kotlinx.coroutines.CoroutineScope

internal class AudioPlayerPausePlayingClosure1x1(
    private val player: AudioPlayer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!player.prepared) return

        val mp = player.mediaPlayer
        if (mp == null || !mp.isPlaying) return

        mp.pause()
        player.worker.executeInMainThread(
            DealLoadRunnable(2, player, mp)::invoke
        )
    }
}
