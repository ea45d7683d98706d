// Stand-in for Freshchat's SDK entry point (the Freshchat SDK is not served; the hosted chat can't be reached): keeps the chat user's id, the messages sent and the unread count; opens no screen.
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Freshchat {
    private static Freshchat instance;

    private final String freshchatUserId = UUID.randomUUID().toString();
    private final List<FreshchatMessage> sentMessages = new ArrayList<>();
    private int unreadCount;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    /** The id of this device's chat user. */
    public String getFreshchatUserId() {
        return freshchatUserId;
    }

    public void getUnreadCountAsync(UnreadCountCallback callback) {
        // Calls back at once and always with success, even though the name says async.
        callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, unreadCount);
    }

    /** Opening the conversations reads them all; the chat itself can't be reached, so nothing is shown. */
    public static void showConversations(Context context) {
        getInstance(context).unreadCount = 0;
    }

    public static void sendMessage(Context context, FreshchatMessage message) {
        getInstance(context).sentMessages.add(message);
    }

    /** A push sent by Freshchat carries a "source" starting with "freshchat". */
    public static boolean isFreshchatNotification(RemoteMessage remoteMessage) {
        String source = remoteMessage.getData().get("source");
        return source != null && source.startsWith("freshchat");
    }

    /** A Freshchat push is an agent's reply: it counts as one more unread message. */
    public static void handleFcmMessage(Context context, RemoteMessage remoteMessage) {
        getInstance(context).unreadCount++;
    }
}
