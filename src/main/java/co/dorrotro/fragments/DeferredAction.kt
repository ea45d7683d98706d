/*
 * Picks one of three deferred tasks by kind. These are a checkout callback with false, a deferred
 * Ramzan widget run, or opening a Freshchat conversation for the given context.
 */
package co.dorrotro.fragments

import android.content.Context
import co.dorrotro.api.FreshChatService
import co.dorrotro.ramzanactivity.RamzanWidgetHandler
import com.freshchat.consumer.sdk.Freshchat

public class DeferredAction(public val target: Any, public val kind: Int) : Function0<Unit> {
  public override fun invoke() {
    return when (kind) {
      0 -> (target as CheckoutSelectionCallback).invoke(false)
      1 -> RamzanWidgetHandler.runDeferred(target as RamzanWidgetHandler)
      else -> {
        val context = target as Context
        val userId = Freshchat.getInstance(context).freshchatUserId
        val service = FreshChatService(context)
        // The !! throws if Freshchat has no user id yet. The conversation result goes to
        // FilterChangeMapper(1).
        service.initConversation(userId!!) { FilterChangeMapper(1)(it) }
      }
    }
  }
}
