package co.dorrotro.fragments

import app.callbacks.GiftGameCallback
import giftgame.GiftGameState
import promo.WonPromoDialog

/**
 * Click on the daily gift button of [HomeFragment]; [kind] selects the action:
 * 0 the game can be played: it opens; 1 a gift was won and not yet claimed: it is shown again.
 */
class DailyGiftAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Throws unless target is a HomeFragment.
        val fragment = target as HomeFragment
        when (kind) {
            0 -> {
                // Without this state the game cannot open, so the click does nothing.
                val state = fragment.locationDialogHelper ?: return
                // The current coupon's code is passed as null when there is no coupon.
                GiftGameCallback(1, state, GiftGameState.currentCoupon()?.code).invoke()
            }
            else -> {
                // With no won coupon the click does nothing.
                val gift = GiftGameState.currentCoupon() ?: return
                WonPromoDialog(fragment.requireActivity(), fragment.worker, true, gift).show()
            }
        }
    }
}
