package animation

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/** Told when an animated image has played to its end. */
abstract class PlaybackCallback : Animatable2Compat.AnimationCallback() {
    abstract fun onPlaybackEnd(drawable: Drawable)

    /**
     * Subclasses only write onPlaybackEnd; the finished drawable is passed through.
     */
    override fun onAnimationEnd(drawable: Drawable) {
        onPlaybackEnd(drawable)
    }
}
