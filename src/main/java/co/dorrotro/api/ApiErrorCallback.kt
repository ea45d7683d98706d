package co.dorrotro.api

import network.ApiRequest
import network.ChatMessageWrapper

/** Failure of the chat user request of [FreshChatService]. */
class ApiErrorCallback(private val callback: (Boolean, ChatMessageWrapper?) -> Unit) : ApiRequest.ErrorListener {
    override fun onError(error: ChatMessageWrapper?) {
        // A null error is passed on as it is.
        FreshChatService.getUserByIdFailed(callback, error)
    }
}
