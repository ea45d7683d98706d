package co.dorrotro.api

import com.android.volley.Response

/** Answer of a chat request of [FreshChatService]; [type] 1: the test message was sent. */
class ApiResultListener(private val type: Int, private val callback: (Boolean, String?) -> Unit) : Response.Listener<Any?> {
    override fun onResponse(response: Any?) {
        // Every type, 1 included, goes to sendTestMessageSucceeded.
        when (type) {
            else -> FreshChatService.sendTestMessageSucceeded(response, callback)
        }
    }
}
