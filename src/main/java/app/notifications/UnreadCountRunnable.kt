package app.notifications

/** Hands the number of unread notifications to [listener] on the thread it is posted to. */
class UnreadCountRunnable(val unreadCount: Int, val listener: (Int) -> Unit) : Runnable {
    override fun run() {
        // The count is fixed when the runnable is made and is not read again when it runs.
        listener(unreadCount)
    }
}
