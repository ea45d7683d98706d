package co.dorrotro.voicenote

/** After the media player of [player] is stopped and released: tells its listener, then runs [callback]. */
internal class CountryResultCallback(
    private val callback: (() -> Unit)?,
    private val player: AudioPlayer
) : () -> Unit {

    override fun invoke() {
        // The listener hears first, so the finished playback is known before the caller's
        // follow-up runs.
        player.listener.onPlaybackCompleted(player)
        callback?.invoke()
    }
}
