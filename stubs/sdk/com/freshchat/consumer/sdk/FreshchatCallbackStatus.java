// Stand-in for Freshchat's FreshchatCallbackStatus (the Freshchat SDK is not served): how an asynchronous Freshchat call ended.
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
    STATUS_SUCCESS
}
