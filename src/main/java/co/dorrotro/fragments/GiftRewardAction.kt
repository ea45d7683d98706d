package co.dorrotro.fragments

import giftgame.GiftGameState

/** Click on the daily gift button once today's gift was won and claimed: the "come back tomorrow" dialog. */
class GiftRewardAction(
    private val state: GiftGameState.HomeUiState,
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        // The state is the one captured at construction, so later state changes don't reach this
        // dialog.
        HomeFragment.showLocationDialog(fragment, state.locationRequired)
    }
}
