package app.callbacks

import co.dorrotro.MainActivity
import co.dorrotro.ui.model.EventManager
import com.freshchat.consumer.sdk.FreshchatCallbackStatus
import com.freshchat.consumer.sdk.UnreadCountCallback

/** Unread chat messages counted: when there are any, the chat badge is shown. */
class LocationAndChatCallback<T>(private val activity: MainActivity) : UnreadCountCallback {
    override fun onResult(status: FreshchatCallbackStatus, count: Int) {
        // The status is not checked; only a positive count shows the badge, and zero leaves it
        // unchanged.
        if (count > 0) {
            EventManager.getInstance().updateChat()
        }
    }
}
