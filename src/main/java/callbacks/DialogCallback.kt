package callbacks

import co.dorrotro.api.FreshChatService
import network.ApiRequest
import network.ChatMessageWrapper

/** Error answer of the chat channels request: no reach-out channel. */
class DialogCallback(private val callback: (Boolean, String?) -> Unit) : ApiRequest.ErrorListener {
    override fun onError(error: ChatMessageWrapper?) {
        // The error, which may be null, is passed on with the caller's callback.
        FreshChatService.getReachOutChannelIdFailed(callback, error)
    }
}
