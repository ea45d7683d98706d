package app.callbacks

import co.dorrotro.voicenote.VoiceNoteControllerImageView

/** End of the long-press delay on the voice note button: still held, it starts the recording. */
class InfoImageDismissCallback(val target: Any, val type: Int) : () -> Unit {
    override fun invoke() {
        val view = target as VoiceNoteControllerImageView
        // Released before the delay ended: a short press starts no recording.
        if (view.viewStillTouched.get()) {
            view.touchCallback?.invoke(true)
        }
    }
}
