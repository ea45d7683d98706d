/*
 * When this suspend block runs, it wraps the player, the source file path and the start flag in a
 * MessageHolder. It then hands that holder to the player's runSynchronized.
 */
package co.dorrotro.voicenote

import kotlinx.coroutines.CoroutineScope

internal class AudioPlayerStartPlayingClosure1x1(
    private val player: AudioPlayer,
    private val sourceFilePath: String,
    private val shouldStartPlaying: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        player.runSynchronized(
            MessageHolder(
                player = player,
                filePath = sourceFilePath,
                shouldStartPlaying = shouldStartPlaying
            )
        )
    }
}
