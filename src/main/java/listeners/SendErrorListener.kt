package listeners

import co.dorrotro.api.FreshChatService
import network.ApiRequest
import network.ChatMessageWrapper

/** Error answer of the request that posts the chat message. */
class SendErrorListener(private val callback: (Boolean, String?) -> Unit) : ApiRequest.ErrorListener {
    override fun onError(error: ChatMessageWrapper?) {
        // The error, possibly null, goes to the service, which answers callback.
        FreshChatService.sendTestMessageFailed(callback, error)
    }
}
