package co.dorrotro.fragments

import app.callbacks.SwitchAction0
import giftgame.GiftGameState

// Kind 0 shows the current gift on the home screen; any other kind runs the wrapped function.
class GiftDisplayTask(
    val target: Any?,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Nothing happens without a current coupon; showing it is posted to the main
                // thread through the fragment's worker.
                val currentCoupon = GiftGameState.currentCoupon()
                if (currentCoupon != null) {
                    val fragment = target as HomeFragment
                    fragment.worker.executeInMainThread(SwitchAction0(2, fragment, currentCoupon))
                }
            }
            else -> {
                // A null target makes this a no-op.
                val function = target as Function0<*>?
                function?.invoke()
            }
        }
    }
}
