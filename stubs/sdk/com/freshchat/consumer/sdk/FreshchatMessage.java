// Stand-in for Freshchat's FreshchatMessage (the Freshchat SDK is not served): a message to send, with the tag of the channel it goes to.
package com.freshchat.consumer.sdk;

public class FreshchatMessage {
    private String tag;
    private String message;

    public FreshchatMessage setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public FreshchatMessage setMessage(String message) {
        this.message = message;
        return this;
    }
}
