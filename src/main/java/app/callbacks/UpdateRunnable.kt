/*
 * A Runnable with two jobs, chosen by kind. Kind 0 runs on the UI thread after OrderLimitCallback
 * finds the day under its limit. It hides loading, shows the store-timing radio button labelled
 * with the shift hours, and stores those hours and the tapped date on the selected entry. Any
 * other kind counts unseen notifications in the dispatcher's store database under the store's
 * lock. It then posts UnreadCountRunnable to the dispatcher's handler with the count and listener.
 */
package app.callbacks

import android.view.View
import notifications.NotificationDispatcher
import app.notifications.UnreadCountRunnable
import co.dorrotro.activities.TimePickerActivity
import co.dorrotro.utils.Utilities
import com.applandeo.materialcalendarview.EventDay
import okhttp3.internal.closeQuietly
import org.joda.time.LocalDate

class UpdateRunnable
    (val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                Utilities.hideLoading()
                val activity = target as TimePickerActivity

                // Show the store timing option for the selected day
                val radioButton = activity.binding.radioButtonStoreTiming
                // Without a selected entry, the button stays as it was and no date is stored,
                // though loading has already been hidden.
                if (radioButton != null && activity.selectedDay != null) {
                    radioButton.visibility = View.VISIBLE
                    activity.binding.radioButtonStoreTiming.text =
                        activity.selectedTime // Update button text with the store opening hours
                    activity.selectedDay!!.timeLabel =
                        activity.selectedTime // Update simple day timeLabel in memory
                    // The EventDay calendar goes through its Date into a Joda LocalDate in the
                    // default time zone, dropping the time of day.
                    activity.selectedDay!!.date =
                        LocalDate((argument as EventDay).calendar.time)
                }
            }

            else -> {
                val dispatcher = target as NotificationDispatcher
                @Suppress("UNCHECKED_CAST")
                val listener = argument as (Int) -> Unit
                val store = dispatcher.store
                // Locking the store keeps this read from overlapping the batch save in
                // OrderLimitCallback, which locks the same object.
                val unreadCount = synchronized(store) {
                    store.readableDatabase.use { db ->
                        val cursor = db.query(
                            "notifications",
                            null,
                            "seen = ?",
                            arrayOf<String?>("0"),
                            null,
                            null,
                            null,
                            null
                        )
                        // The count is the number of rows whose seen column is "0". The cursor is
                        // closed here, and use closes the database when the block ends.
                        val count = cursor.count
                        cursor.closeQuietly()
                        count
                    }
                }
                // The count is taken on the calling thread and delivered through the dispatcher's
                // handler, so the listener runs on that handler's thread.
                dispatcher.handler.post(
                    UnreadCountRunnable(unreadCount, listener)
                )
            }
        }
    }

}
