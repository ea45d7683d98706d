/*
 * Kotlin callback taking a success flag and a chat message wrapper. On a failure whose text
 * contains "404", it sends a tagged greeting through the Freshchat SDK and then schedules a
 * deferred action with the worker's runOnIOAfterDelay.
 */
package app.home;

import android.content.Context;

import strings.StringUtils;

import co.dorrotro.fragments.DeferredAction;
import co.dorrotro.utils.Worker;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatMessage;

import network.ChatMessageWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FreshchatSupportHandler implements Function2 {
    public final Context context;

    public FreshchatSupportHandler(Context context) {
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean success = ((Boolean) obj).booleanValue();
        ChatMessageWrapper chatMessageWrapper = (ChatMessageWrapper) obj2;
        // Successful results, and failures that carry no wrapper, are ignored.
        if (!success && chatMessageWrapper != null) {
            String text = chatMessageWrapper.text;
            // A "404" failure is answered by opening a support conversation.
            if (text != null && StringUtils.contains(text, "404", false)) {
                FreshchatMessage freshchatMessage = new FreshchatMessage();
                // The tag and message text are fixed; only the context varies between calls.
                freshchatMessage.setTag("reach_out");
                freshchatMessage.setMessage("Hello Shopwave Customer Support! 💙 ");
                Context context = this.context;
                Freshchat.sendMessage(context, freshchatMessage);
                // The deferred action is scheduled after the message is sent and uses the same
                // context.
                new Worker(null).runOnIOAfterDelay(new DeferredAction(context, 2));
            }
        }
        return Unit.INSTANCE;
    }
}
