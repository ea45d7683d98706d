/*
 * Wraps the FreshChat HTTP API in callback-style calls that each build an ApiRequest with the
 * stored token and an endpoint path. initConversation chains three requests: it finds the channel
 * tagged reach_out, posts a message to it, then marks the created conversation resolved. Each
 * request's success and error listeners wrap the caller's lambda. The companion's static handlers
 * turn raw results into the Boolean and id pairs the next step expects. The token field is the
 * only shared state.
 */
package co.dorrotro.api

import android.content.Context

import callbacks.DialogCallback
import app.callbacks.SearchFilterCallback
import callbacks.UserResponseCallback

import co.dorrotro.pojos.Channel
import co.dorrotro.pojos.Content
import co.dorrotro.pojos.FreshChatChannelResponse
import co.dorrotro.pojos.FreshChatMessage
import co.dorrotro.pojos.Message
import co.dorrotro.pojos.MessagePart
import co.dorrotro.pojos.MessageResponse
import co.dorrotro.pojos.User
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CommonUtils

import json.JsonBodyBuilder as JsonPayload

import listeners.ResolveResponseListener
import listeners.SendErrorListener

import network.ApiRequest
import network.ChatMessageWrapper

public class FreshChatService(context: Context) {
   public val context: Context
   /**
    * Copied once from ServicesModel at construction, so a token changed there later is not picked
    * up by an existing instance.
    */
   private var token: String

   init {
      this.context = context;
      this.token = ServicesModel.instance().freshChatApiToken;
   }

   /**
    * The same callback goes to both listeners, so success and failure both end in one lambda
    * taking a flag and the channel id.
    */
   private fun getReachOutChannelId(callback: (Boolean, String?) -> Unit) {
      val request = ApiRequest<Any>()
      request.setToken(this.token)
      request.setEndpoint("channels")
      request.listener = SearchFilterCallback(callback)
      request.responseClass = FreshChatChannelResponse::class.java
      request.errorListener = DialogCallback(callback)
      request.send(0)
   }

   /**
    * Sends the body {"status":"resolved"} to conversations/{id}. For id abc, the path is
    * conversations/abc.
    */
   private fun resolveConversation(conversationId: String, callback: (Boolean) -> Unit) {
      val payload: JsonPayload = JsonPayload.create()
      payload.put("status", "resolved")
      val request = ApiRequest<Any>()
      request.setToken(this.token)
      request.setEndpoint("conversations/${conversationId}")
      request.setJsonBody(payload)
      request.listener = ResolveResponseListener(callback)
      request.responseClass = Any::class.java
      request.errorListener = ServicesCallbacks(callback)
      request.send(2)
   }

   /**
    * Nests the text as Content, then MessagePart, then a Message with actor type user and the
    * user's id. The user is also listed as a participant. For user u1 and channel c1, this gives
    * FreshChatMessage(c1, [Message(user, u1, [part])], [User(u1)]).
    */
   private fun sendTestMessage(freshChatUserID: String, channelId: String, callback: (Boolean, String?) -> Unit) {
      val user: User = User(freshChatUserID)
      val testMessage: String = "I appreciate your assistance."
      val messageContent: Content = Content(testMessage)
      val messagePart: MessagePart = MessagePart(messageContent)
      val message: Message = Message("user", user.id, listOf(messagePart))
      val freshChatMessage: FreshChatMessage = FreshChatMessage(
            channelId, listOf(message), listOf(user)
         )
      val request = ApiRequest<Any>()
      request.setToken(this.token)
      request.setEndpoint("conversations")
      request.setBody(freshChatMessage)
      request.listener = ApiResultListener(1, callback)
      request.responseClass = MessageResponse::class.java
      request.errorListener = SendErrorListener(callback)
      request.send(1)
   }

   public fun initConversation(freshChatID: String, callback: (Boolean) -> Unit) {
      // Find the reach-out channel, post a message there, then resolve the new conversation
      this.getReachOutChannelId { success, channelId ->
         if (success && channelId != null) {
            // The inner success parameter shadows the outer one. Any failed or null-id step ends
            // the chain with callback(false), and only a returned conversation id reaches
            // resolveConversation.
            this.sendTestMessage(freshChatID, channelId) { success, conversationId ->
               if (success && conversationId != null) {
                  this.resolveConversation(conversationId, callback)
               } else {
                  callback.invoke(false)
               }
            }
         } else {
            callback.invoke(false)
         }
      }
   }

   /**
    * Only reports whether the lookup succeeded: the handlers below pass null on success and the
    * error wrapper on failure.
    */
   public fun getUserById(freshChatID: String, callback: (Boolean, ChatMessageWrapper?) -> Unit) {
      val request = ApiRequest<Any>()
      request.setToken(this.token)
      request.setEndpoint("users/" + freshChatID)
      request.listener = UserResponseCallback(callback)
      request.responseClass = Any::class.java
      request.errorListener = ApiErrorCallback(callback)
      request.send(0)
   }

   public companion object {
      @JvmStatic
      fun getReachOutChannelIdSucceeded(r: Any?, callback: (Boolean, String?) -> Unit) {
         // Responses of any other type trigger no callback at all. For a matching response, each
         // channel whose tags contain reach_out is reported with its id, in list order.
         if (r is FreshChatChannelResponse) {
            for (channel: Channel in r.channels) {
               if (channel.tags.contains("reach_out")) {
                  callback.invoke(true, channel.id)
               }
            }
         }
      }

      @JvmStatic
      fun getReachOutChannelIdFailed(callback: (Boolean, String?) -> Unit, error: ChatMessageWrapper?) {
         callback.invoke(false, null)
      }

      @JvmStatic
      fun sendTestMessageSucceeded(r: Any?, callback: (Boolean, String?) -> Unit) {
         if (r is MessageResponse) {
            val response: MessageResponse = r
            val conversationId = response.conversation_id
            // An id that CommonUtils rejects as null or empty falls through to the failure call
            // below.
            if (CommonUtils.isNotNullOrEmpty(conversationId)) {
               callback.invoke(true, response.conversation_id.toString())
               return
            }
         }

         // Reached for a wrong response type or an empty conversation id.
         callback.invoke(false, null)
      }

      @JvmStatic
      fun sendTestMessageFailed(callback: (Boolean, String?) -> Unit, error: ChatMessageWrapper?) {
         callback.invoke(false, null)
      }

      @JvmStatic
      fun resolveConversationSucceeded(r: Any?, callback: (Boolean) -> Unit) {
         callback.invoke(true)
      }

      @JvmStatic
      fun resolveConversationFailed(callback: (Boolean) -> Unit, error: ChatMessageWrapper?) {
         callback.invoke(false)
      }

      @JvmStatic
      fun getUserByIdSucceeded(r: Any?, callback: (Boolean, ChatMessageWrapper?) -> Unit) {
         // The response body is not inspected or forwarded; the null wrapper only signals success.
         callback.invoke(true, null)
      }

      @JvmStatic
      fun getUserByIdFailed(callback: (Boolean, ChatMessageWrapper?) -> Unit, error: ChatMessageWrapper?) {
         callback.invoke(false, error)
      }
   }
}
