/*
 * When the splash animation ends, hides the overlay image, gives the root layout the gradient
 * background if that layout exists, marks the language dialog as shown and runs its pending action
 * if one is set.
 */
package app.callbacks

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import animation.PlaybackCallback
import co.dorrotro.R
import co.dorrotro.activities.BaseActivity

class SplashImageCallback(val activity: BaseActivity) : PlaybackCallback() {
    override fun onPlaybackEnd(drawable: Drawable) {
        activity.binding.overlayIv.visibility = View.GONE
        activity.binding.rootLayout?.let { root ->
            root.background = ResourcesCompat.getDrawable(
                activity.resources, R.drawable.container_gradient_background, activity.context.theme)
        }
        activity.languageDialogShown = true
        activity.languageDialog?.invoke()
    }
}
