/*
 * Hides the given views when the animation ends, then calls the completion callback.
 */
package co.dorrotro.utils

import android.view.View
import android.view.animation.Animation
import co.dorrotro.fragments.PmiConsentCallback

class ViewHideAnimationListener(private val views: Array<View?>,
                                private val onComplete: PmiConsentCallback) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        for (view in views) {
            // Every element must be non-null, because a null view throws here and the callback is
            // then never reached.
            view!!.visibility = View.GONE
        }
        onComplete.invoke()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
