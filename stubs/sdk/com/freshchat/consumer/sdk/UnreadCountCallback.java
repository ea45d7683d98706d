// Stand-in for Freshchat's UnreadCountCallback (the Freshchat SDK is not served): receives the number of unread chat messages.
package com.freshchat.consumer.sdk;

public interface UnreadCountCallback {
    void onResult(FreshchatCallbackStatus status, int count);
}
