package giftgame

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import co.dorrotro.noknokwingifts.GiftItem
import co.dorrotro.noknokwingifts.ResponseData
import co.dorrotro.utils.Worker
import com.google.gson.Gson
import dailygift.DailyGiftManager
import helpers.SharedPrefs
import promo.WonPromoDialog

/**
 * The daily gift game of the home screen: its configuration ([data]), the day's state
 * ([HomeUiState], kept under "key09") and the coupon won (kept under "key10").
 */
class GiftGameState(val activity: AppCompatActivity, val worker: Worker) {

    val context: Context get() = activity
    /**
     * Backed by the companion's config, so all instances share one configuration; reading it
     * before it is set throws.
     */
    var data: ResponseData
        get() = config
        set(value) { config = value }
    @JvmField val taskRunner = Handler(Looper.getMainLooper())
    val dispatcher = Dispatcher(taskRunner)

    /** A door of the game was opened: the gift behind it, or null. A gift is kept and shown. */
    val listener: (GiftItem?) -> Unit = { gift ->
        if (gift != null) {
            // Stored before the dialog shows, so currentCoupon returns it from then on.
            SharedPrefs.put(Gson().toJson(gift), "key10")
            WonPromoDialog(activity, worker, true, gift).show()
        }
    }

    /** Runs game actions on the main thread. */
    class Dispatcher(private val handler: Handler) {
        fun dispatch(action: () -> Any?) {
            handler.post { action() }
        }
    }

    /** The game's configuration has come: the day's state is published, then [action] runs. */
    fun setUserDetails(data: ResponseData, action: () -> Unit) {
        this.data = data
        // A missing or unreadable stored state gives a fresh day: no code, 24 hours, not played,
        // not claimed.
        HomeUiState.current.value = HomeUiState.stored() ?: HomeUiState(null, 24, false, false)
        // action runs after the state is published, so it sees the day's state.
        action()
    }

    /** The day's state: the code won (if any), how long it holds, whether the game was played, whether the gift was claimed. */
    class HomeUiState(val promoCode: String?, val validHours: Int, val hasPlayed: Boolean, val isClaimed: Boolean) {
        val hasWon: Boolean get() = !promoCode.isNullOrEmpty()
        val canPlay: Boolean get() = !hasPlayed

        /** Played already: the gift button is shown inactive when the dialog opens. */
        val locationRequired: Boolean get() = hasPlayed

        companion object {
            @JvmField
            val current = DailyGiftManager.GiftState.liveData

            /**
             * Null when nothing is stored or when the JSON fails to parse.
             */
            fun stored(): HomeUiState? =
                SharedPrefs.getString("key09")?.let { runCatching { Gson().fromJson(it, HomeUiState::class.java) }.getOrNull() }
        }

        object Updater {
            /** Replaces the day's state, keeping the code won; the new state is stored. */
            @JvmStatic
            fun update(validHours: Int, hasPlayed: Boolean, isClaimed: Boolean) {
                // The code won is carried over from the current state, not read from storage.
                val state = HomeUiState(current.value?.promoCode, validHours, hasPlayed, isClaimed)
                // Stored before it is published, so observers and a later stored() agree.
                SharedPrefs.put(Gson().toJson(state), "key09")
                current.value = state
            }
        }
    }

    object DialogEvents {
        /**
         * The same live data as HomeUiState.current; both names observe one state.
         */
        @JvmField
        val showDialogState = DailyGiftManager.GiftState.liveData
    }

    companion object {
        /** The game's configuration: one for the app, as the day's state ([HomeUiState.current]) is, so a home view made anew (with a new state) opens the game the button offers. */
        private lateinit var config: ResponseData

        /** The coupon won and not yet used in an order. */
        @JvmStatic
        fun currentCoupon(): GiftItem? =
            SharedPrefs.getString("key10")?.let { runCatching { Gson().fromJson(it, GiftItem::class.java) }.getOrNull() }
    }
}
