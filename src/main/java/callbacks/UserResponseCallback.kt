/*
 * Hands the chat user request's raw answer, along with the caller's callback, to FreshChatService
 * to handle.
 */
package callbacks

import co.dorrotro.api.FreshChatService
import com.android.volley.Response
import network.ChatMessageWrapper

/** Answer of the chat user request. */
class UserResponseCallback(private val callback: (Boolean, ChatMessageWrapper?) -> Unit) : Response.Listener<Any?> {
    override fun onResponse(response: Any?) {
        FreshChatService.getUserByIdSucceeded(response, callback)
    }
}
