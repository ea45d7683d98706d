/*
 * Listens for an animation and marks the given RamzanWidgetHandler as expanded once that animation
 * ends.
 */
package co.dorrotro.ramzanactivity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RamzanWidgetHandlerAnimateDialogUpOnAnimationEndClosure1x1(private val handler: RamzanWidgetHandler) : AnimatorListenerAdapter() {
	override fun onAnimationEnd(animation: Animator) {
		handler.isExpanded = true;
	}
}
