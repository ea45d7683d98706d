package rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/**
 * Asks the user to rate the app on the store, once enough days, launches and events have passed.
 * Counts are kept in the "rating_prompt" preferences; "Rate" opens the store page, "Later" waits
 * for the next round, "No" (unless hidden) stops asking.
 */
class RatingPrompt private constructor(private val activity: Activity) {

    /**
     * Counts persist across instances. getInstance makes a new object each time, so the thresholds
     * must be set again; left at 0, they are all met.
     */
    private val prefs = activity.getSharedPreferences("rating_prompt", Context.MODE_PRIVATE)
    private var daysBeforePrompt = 0
    private var launchesBeforePrompt = 0
    private var eventsBeforePrompt = 0
    private var hideNoButton = false

    fun setDaysBeforePromptForDefaultRate(days: Int) { daysBeforePrompt = days }

    fun setLaunchesBeforePromptForDefaultRate(launches: Int) { launchesBeforePrompt = launches }

    fun setEventsBeforePromptForDefaultRate(events: Int) { eventsBeforePrompt = events }

    fun setHideNoButton(hide: Boolean) { hideNoButton = hide }

    /** Counts this launch and shows the prompt when its conditions are met. */
    fun showDefaultRatePromptIfNeeded() {
        val now = System.currentTimeMillis()
        // The first launch time is written once, and "Later" resets it.
        if (!prefs.contains(KEY_FIRST)) prefs.edit().putLong(KEY_FIRST, now).apply()
        val launches = prefs.getInt(KEY_LAUNCHES, 0) + 1
        // The launch is counted even after the user is done with the prompt.
        prefs.edit().putInt(KEY_LAUNCHES, launches).apply()
        if (prefs.getBoolean(KEY_DONE, false)) return
        // Whole days, rounded down: 47 hours gives 1.
        val days = (now - prefs.getLong(KEY_FIRST, now)) / DAY_MS
        // All three thresholds must be met at once.
        if (days >= daysBeforePrompt && launches >= launchesBeforePrompt && prefs.getInt(KEY_EVENTS, 0) >= eventsBeforePrompt) {
            showPrompt()
        }
    }

    /** Counts one event towards the prompt. */
    fun addEvent() {
        prefs.edit().putInt(KEY_EVENTS, prefs.getInt(KEY_EVENTS, 0) + 1).apply()
    }

    fun showPrompt() {
        // No dialog is shown on an activity that is going away.
        if (activity.isFinishing) return
        val label = activity.applicationInfo.loadLabel(activity.packageManager)
        val builder = AlertDialog.Builder(activity)
            .setTitle("Rate $label")
            .setMessage("If you enjoy $label, would you mind taking a moment to rate it?")
            .setPositiveButton("Rate") { _, _ ->
                prefs.edit().putBoolean(KEY_DONE, true).apply()
                openStore()
            }
            .setNeutralButton("Later") { _, _ ->
                prefs.edit().putInt(KEY_EVENTS, 0).putLong(KEY_FIRST, System.currentTimeMillis()).apply()
            }
        if (!hideNoButton) {
            // Without "No", only "Rate" stops the prompts.
            builder.setNegativeButton("No") { _, _ -> prefs.edit().putBoolean(KEY_DONE, true).apply() }
        }
        builder.show()
    }

    private fun openStore() {
        val pkg = activity.packageName
        try {
            // The market: scheme needs a store app. Without one, ActivityNotFoundException sends
            // the user to the web page.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
        }
    }

    companion object {
        private const val KEY_FIRST = "first_launch"
        private const val KEY_LAUNCHES = "launches"
        private const val KEY_EVENTS = "events"
        private const val KEY_DONE = "done"
        /**
         * 86,400,000 ms.
         */
        private const val DAY_MS = 24L * 60 * 60 * 1000

        @JvmStatic
        fun getInstance(activity: Activity): RatingPrompt = RatingPrompt(activity)

        /** Shows the prompt now (after a good rating of an order). */
        @JvmStatic
        fun show(activity: Activity) = getInstance(activity).showPrompt()
    }
}
