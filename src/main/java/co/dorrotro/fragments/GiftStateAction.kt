package co.dorrotro.fragments

import giftgame.GiftGameState

/** Click on the daily gift button once the game was played without a gift: the "come back tomorrow" dialog. */
class GiftStateAction(
    private val kind: Int,
    private val state: GiftGameState.HomeUiState,
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        // Same dialog as GiftRewardAction, with locationRequired taken from the state captured at
        // construction.
        HomeFragment.showLocationDialog(fragment, state.locationRequired)
    }
}
