/*
 * Handles two kinds of async result. Kind 0 turns a daily gift game state into the home screen's
 * gift button state and click action. Any other kind passes a campaign response to
 * CampaignVoucherHistoryActivity.
 */
package co.dorrotro.fragments

import android.view.View
import co.dorrotro.ramzanactivity.CampaignVoucherHistoryActivity
import co.dorrotro.ramzanactivity.UserCampaignResponse
import giftgame.GiftGameState

internal class HomeResultCallback(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val state = result as GiftGameState.HomeUiState?
                val fragment = target as HomeFragment
                // Played and won: claimed gives inactive with the reward action, unclaimed gives
                // active with DailyGiftAction 1. Played and lost gives inactive with
                // GiftStateAction. Unplayed gives active with DailyGiftAction 0 only when canPlay.
                if (state != null) {
                    if (state.hasPlayed) {
                        if (state.hasWon) {
                            if (state.isClaimed) {
                                fragment.setDailyGiftActive(false)
                                fragment.setDailyGiftListener(GiftRewardAction(state, fragment))
                            } else {
                                fragment.setDailyGiftActive(true)
                                fragment.setDailyGiftListener(DailyGiftAction(fragment, 1))
                            }
                        } else {
                            fragment.setDailyGiftActive(false)
                            fragment.setDailyGiftListener(GiftStateAction(0, state, fragment))
                        }
                    } else if (state.canPlay) {
                        fragment.setDailyGiftActive(true)
                        fragment.setDailyGiftListener(DailyGiftAction(fragment, 0))
                    }
                }
                // Visibility depends only on whether a state arrived.
                if (state == null) {
                    fragment.binding.dailyGiftFabutton.setVisibility(View.GONE)
                } else {
                    fragment.binding.dailyGiftFabutton.setVisibility(View.VISIBLE)
                }
            }

            else -> CampaignVoucherHistoryActivity.onUserCampaignLoaded(
                target as CampaignVoucherHistoryActivity,
                result as UserCampaignResponse,
            )
        }
    }
}
