/*
 * Runs the given FragmentExitAction once the animation ends; start and repeat events are ignored.
 */
package co.dorrotro.utils

import android.view.animation.Animation
import co.dorrotro.fragments.FragmentExitAction

class FragmentExitAnimationListener(private val onComplete: FragmentExitAction) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        onComplete.invoke()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
