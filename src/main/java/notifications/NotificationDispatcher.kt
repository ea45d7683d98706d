package notifications

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import co.dorrotro.notifications.NotificationModel
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's notification store: the push notifications the device received (and those the server
 * sends back on a sync) are kept in a local SQLite table "notifications", with a "seen" flag for
 * the unread markers. Database work runs on [executor]; answers come back on the main thread
 * through [handler].
 */
class NotificationDispatcher private constructor(context: Context) {
    /**
     * The application context is held, so this singleton keeps no activity alive.
     */
    private val appContext: Context = context.applicationContext

    val store = Store(appContext)
    val handler = Handler(Looper.getMainLooper())
    /**
     * One thread runs the tasks one at a time in submission order. A clear queued after a save
     * runs after that save.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Set once the notifications have been synced from the server. */
    val loaded = MutableLiveData<Boolean>()
    @Volatile
    var loading = false

    /** Set to true whenever the stored notifications change; the history screen reloads and resets it. */
    @JvmField
    val pendingRefresh = MutableLiveData<Boolean>()

    fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
        pendingRefresh.observe(owner, observer)
    }

    /** Whether the user lets the app show notifications. */
    fun isEnabled(): Boolean = NotificationManagerCompat.from(appContext).areNotificationsEnabled()

    /** Runs [action] on the main thread with whether there are unread notifications. */
    fun addAction(action: (Boolean) -> Any?) {
        unreadCount { action(it > 0) }
    }

    fun hasNewNotifications(callback: (Boolean) -> Unit) {
        unreadCount { callback(it > 0) }
    }

    fun hasNewVouchers(): Boolean =
        appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_NEW_VOUCHERS, false)

    /** Stores [model] in the background, then runs [onStored] on the main thread. */
    fun aynchronicallyEnqueueMessage(model: NotificationModel, onStored: () -> Unit) {
        executor.execute {
            // An id already in the table keeps its row (CONFLICT_IGNORE), so a push delivered
            // again does not reset its seen flag.
            synchronized(store) { store.saveNotification(model, model.isRead) }
            // postValue because this runs off the main thread. Several posts before the main
            // thread gets to them deliver only the last value.
            pendingRefresh.postValue(true)
            handler.post { onStored() }
        }
    }

    /** The device leaves push (sign-out): its stored notifications are removed, then [callback] is told. */
    fun unregister(context: Context, callback: (Boolean) -> Unit) {
        executor.execute {
            clearStore()
            // The callback is always told true.
            handler.post { callback(true) }
        }
    }

    /** The account is suspended: its stored notifications are removed. */
    fun dispatch() {
        executor.execute { clearStore() }
    }

    private fun clearStore() {
        // A null where clause deletes every row.
        synchronized(store) { store.writableDatabase.delete(TABLE, null, null) }
        appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_NEW_VOUCHERS).apply()
        pendingRefresh.postValue(true)
    }

    private fun unreadCount(listener: (Int) -> Unit) {
        executor.execute {
            val count = synchronized(store) {
                // Unread means seen = 0. The count is the number of rows the cursor holds.
                store.readableDatabase.query(TABLE, null, "seen = ?", arrayOf("0"), null, null, null)
                    .use { it.count }
            }
            handler.post { listener(count) }
        }
    }

    /** The SQLite table of stored notifications: id, the notification as JSON, when it came, seen. */
    class Store(context: Context) : SQLiteOpenHelper(context, "notifications.db", null, 1) {
        private val gson = Gson()

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE (id TEXT PRIMARY KEY, json TEXT NOT NULL, createdAt INTEGER NOT NULL, seen INTEGER NOT NULL DEFAULT 0)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Raising the version drops every stored notification.
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
            onCreate(db)
        }

        /** Makes room for [count] more notifications: beyond [MAX_STORED] the oldest are removed. */
        fun prepareForBatch(count: Int) {
            // Example: a batch of 30 keeps the newest 70 rows. A batch of 100 or more deletes all
            // of them.
            val keep = (MAX_STORED - count).coerceAtLeast(0)
            writableDatabase.execSQL(
                "DELETE FROM $TABLE WHERE id NOT IN (SELECT id FROM $TABLE ORDER BY createdAt DESC LIMIT $keep)"
            )
        }

        /** Stores [model]; one already stored (same id) keeps its seen state. */
        fun saveNotification(model: NotificationModel, seen: Boolean) {
            // The caller's model gets the new id and time too, and the stored JSON carries them.
            if (model.id == null) model.id = UUID.randomUUID().toString()
            if (model.createdAt == null) model.createdAt = System.currentTimeMillis()
            val values = ContentValues().apply {
                put("id", model.id)
                put("json", gson.toJson(model))
                put("createdAt", model.createdAt)
                put("seen", if (seen) 1 else 0)
            }
            // A conflicting id leaves the old row as it was, json and seen included.
            writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE)
        }
    }

    companion object TaskRunnerCompanion {
        private const val TABLE = "notifications"
        private const val MAX_STORED = 100
        private const val PREFS = "notifications"
        private const val KEY_NEW_VOUCHERS = "hasNewVouchers"

        @Volatile
        private var sInstance: NotificationDispatcher? = null

        @JvmStatic
        fun getInstance(context: Context): NotificationDispatcher =
            sInstance ?: synchronized(this) {
                // Only the first caller's context is ever used.
                sInstance ?: NotificationDispatcher(context).also { sInstance = it }
            }

        /** The store made by the first [getInstance]. */
        @JvmStatic
        val instance: NotificationDispatcher
            get() = checkNotNull(sInstance) { "NotificationDispatcher.getInstance(context) was not called yet" }

        /** The notification a push message carries. */
        @JvmStatic
        fun fromRemoteMessage(message: RemoteMessage): NotificationModel {
            val data = message.data
            return NotificationModel().apply {
                // The data's "id" is preferred over the FCM message id, so the same notification
                // sent again maps to one row.
                id = data["id"] ?: message.messageId
                // The notification payload wins over the data payload, for the body as well.
                title = message.notification?.title ?: data["title"]
                body = message.notification?.body ?: data["message"]
                imageUrl = data["image"]
                deepLink = data["click_action"]
                // The time of receipt, not the time the server sent it.
                createdAt = System.currentTimeMillis()
            }
        }
    }
}
