/*
 * Parses notification JSON in a background coroutine and queues the resulting model with
 * NotificationDispatcher. The scope runs on Dispatchers.Default with a SupervisorJob, so one
 * failed launch does not cancel the others. close() cancels the scope, and later launches are not
 * run.
 */
package co.dorrotro

import android.content.Context
import co.dorrotro.notifications.NotificationModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notifications.NotificationDispatcher
import java.io.Closeable

class LocalStorageNotificationSyncHelper(private val applicationContext: Context) : Closeable {
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun close() {
        scope.cancel()
    }

    fun saveToDisk(notification: String) {
        kotlin.runCatching {
            scope.launch {
                // If parsing or queueing fails, runCatching drops the error silently.
                kotlin.runCatching {
                    val gson = Gson()
                    val model = gson.fromJson(notification, NotificationModel::class.java)
                    // The completion callback is empty, so nothing waits for the queueing to
                    // finish.
                    return@runCatching storeNotification(model) {}

                }
            }
        }
    }

    private fun storeNotification(
        model: NotificationModel?,
        f: () -> Unit
    ) {
        // A null model is ignored: nothing is queued and f is never called.
        model?.let {
            NotificationDispatcher.getInstance(applicationContext).aynchronicallyEnqueueMessage(model) {
                f()
            }
        }
    }
}
