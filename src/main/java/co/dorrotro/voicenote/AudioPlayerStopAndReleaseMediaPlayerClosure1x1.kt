/*
 * Stops and releases the player's media player from a coroutine, then clears the prepared flag and
 * the reference. In both the unprepared path and the release path, it posts a
 * CountryResultCallback with the optional listener to the main thread.
 */
package co.dorrotro.voicenote

import kotlinx.coroutines.CoroutineScope

internal class AudioPlayerStopAndReleaseMediaPlayerClosure1x1(
    private val player: AudioPlayer,
    private val listener: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!player.prepared)
        {
            player.worker.executeInMainThread(
                CountryResultCallback(listener, player)
            )
            return
        }

        // Exceptions from stop or release are only printed, so the state reset below still happens
        // when they throw.
        try {
            player.mediaPlayer?.apply {
                stop()
                release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        player.prepared = false
        player.mediaPlayer = null

        player.worker.executeInMainThread(
            CountryResultCallback(listener, player)
        )
    }
}
