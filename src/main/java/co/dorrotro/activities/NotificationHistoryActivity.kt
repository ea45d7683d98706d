/*
 * Shows the notifications held in the dispatcher's database, newest first. Each reload shows a
 * progress dialog and queries all rows on the dispatcher's executor. After the query it marks
 * every row as seen. The list is then posted back to the main thread for NotificationListHandler.
 * The dispatcher is also observed for the life of the screen, with each emission passed to
 * NotificationVisibilityCallback. Tapping a row goes through RetryClickListener, and
 * openNotification starts MainActivity with the notification's deep link.
 */
package co.dorrotro.activities

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ItemClickListener
import app.callbacks.NotificationListHandler
import app.callbacks.NotificationVisibilityCallback
import app.callbacks.RetryClickListener
import co.dorrotro.MainActivity
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.ActivityNotificationHistoryBinding
import co.dorrotro.databinding.NotifHistoryItemBinding
import co.dorrotro.notifications.NotificationModel
import com.google.gson.Gson
import notifications.NotificationDispatcher

/** The notifications the device keeps, newest first; a tap opens the notification's link. */
class NotificationHistoryActivity : MyAppCompatActivity() {

    lateinit var binding: ActivityNotificationHistoryBinding
    /**
     * Shown at the start of each reload.
     */
    lateinit var progressDialog: ProgressDialog
    lateinit var noNotificationsTextView: TextView
    /**
     * Created with the activity before onCreate runs; the adapter only stores the reference.
     */
    val notificationsAdapter = NotificationsAdapter(this)

    override fun getScreenName(): String = "Notification History"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        noNotificationsTextView = binding.noNotificationsTextView
        progressDialog = ProgressDialog(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = notificationsAdapter
        binding.homeUpImageView.setOnClickListener(ItemClickListener(this, 0))
        val dispatcher = NotificationDispatcher.getInstance(applicationContext)
        // Tied to this activity's lifecycle; a new callback is built for every emitted value.
        dispatcher.observe(this) { NotificationVisibilityCallback(this, dispatcher).invoke(it) }
        reloadNotifications()
    }

    /** Reads the stored notifications in the background and shows them. */
    fun reloadNotifications() {
        progressDialog.show()
        val dispatcher = NotificationDispatcher.getInstance(applicationContext)
        // The handler is built here on the main thread; it is only used from the posted block
        // below.
        val handler = NotificationListHandler(this, 0)
        dispatcher.executor.execute {
            val gson = Gson()
            // Holding the store's lock while querying keeps out only other code that synchronizes
            // on the same store object.
            val list = synchronized(dispatcher.store) {
                // No selection arguments, so every row is read; columns 0 and 1 are the stored
                // JSON and the seen flag, ordered by createdAt descending.
                dispatcher.store.readableDatabase.query("notifications", arrayOf("json", "seen"), null, null, null, null, "createdAt DESC")
                    .use { cursor ->
                        val items = ArrayList<NotificationModel?>()
                        while (cursor.moveToNext()) {
                            val model = gson.fromJson(cursor.getString(0), NotificationModel::class.java)
                            // Only a stored 1 counts as read; 0 or any other value shows the
                            // notification as unread.
                            model.isRead = cursor.getInt(1) == 1
                            items.add(model)
                        }
                        // use closes the cursor even when parsing throws.
                        items
                    }
            }
            // Runs after the read and outside the lock, so the shown list keeps its earlier read
            // flags, while every row, including any added since the query, is marked seen.
            dispatcher.store.writableDatabase.execSQL("UPDATE notifications SET seen = 1")
            // Skipped when the activity is finishing, so the handler never receives the list for a
            // screen that is closing.
            Handler(Looper.getMainLooper()).post { if (!isFinishing) handler.invoke(list) }
        }
    }

    class NotificationsAdapter(val activity: NotificationHistoryActivity) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {
        /**
         * Replaced as a whole rather than changed in place; it stays empty until the first load is
         * delivered.
         */
        var notifications: List<NotificationModel?> = emptyList()

        class ViewHolder(val item: NotifHistoryItemBinding) : RecyclerView.ViewHolder(item.rootView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(NotifHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = notifications.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A null entry leaves the row as it was bound before and gives it no click listener.
            val model = notifications[position] ?: return
            holder.item.titleTv.text = model.title
            holder.item.bodyTv.text = model.body
            // createdAt is passed as epoch milliseconds and shown relative to now, for example "5
            // minutes ago"; when it is null the date text is cleared.
            holder.item.dateTv.text = model.createdAt?.let { DateUtils.getRelativeTimeSpanString(it) }
            holder.item.rootView.setOnClickListener(RetryClickListener(0, this, model))
        }

        /** Opens the notification's link in the main screen. */
        fun openNotification(model: NotificationModel) {
            // With no deep link nothing happens and this screen stays open.
            val link = model.deepLink ?: return
            activity.startActivity(Intent(activity, MainActivity::class.java).setData(Uri.parse(link)))
            // Finishing means going back from MainActivity does not return to this list.
            activity.finish()
        }
    }

    companion object {
        @JvmField
        var INIT_FLAG = false

        /** Set when the screen was left for an order's details: MainActivity opens it again on back. */
        @JvmField
        var openedFromOrderDetails = false
    }
}
