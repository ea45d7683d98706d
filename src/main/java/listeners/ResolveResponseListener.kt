package listeners

import co.dorrotro.api.FreshChatService
import com.android.volley.Response

/** Answer of the request that resolves a chat conversation. */
class ResolveResponseListener(private val callback: (Boolean) -> Unit) : Response.Listener<Any?> {
    override fun onResponse(response: Any?) {
        // Reading the answer and the verdict handed to callback are left to FreshChatService.
        FreshChatService.resolveConversationSucceeded(response, callback)
    }
}
