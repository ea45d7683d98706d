package co.dorrotro.ramzanactivity

import giftgame.GiftGameState

/** Runs on the gift game's main-thread runner; [kind] 1: the gift was claimed, the coupon won is shown. */
class ActionDispatcher(private val state: GiftGameState, private val kind: Int) : Runnable {
    override fun run() {
        // Every kind, 1 included, takes this branch and hands over the current coupon.
        when (kind) {
            else -> state.listener(GiftGameState.currentCoupon())
        }
    }
}
