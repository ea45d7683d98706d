package dailygift

import androidx.lifecycle.MutableLiveData
import giftgame.GiftGameState

/** The daily gift game's state of the day, shared by the home screen and the API answers. */
object DailyGiftManager {
    /**
     * One instance for the whole app, so every observer sees the same day's state.
     */
    object GiftState {
        /** The day's game state; null when the daily gift is off. */
        @JvmField
        val liveData = MutableLiveData<GiftGameState.HomeUiState?>()
    }
}
