// Stand-in for WebEngage's SDK entry point (com.webengage:android-sdk is not served; the hosted service can't be reached): keeps the push token, the identified user and the pushes handed to it.
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebEngage {
    private static WebEngage instance;

    private final User user = new User();
    private final List<Map<String, String>> receivedMessages = new ArrayList<>();
    private String registrationId;

    private WebEngage() {
    }

    public static synchronized WebEngage get() {
        if (instance == null) {
            instance = new WebEngage();
        }
        return instance;
    }

    public User user() {
        return user;
    }

    /** Takes the push token the campaigns would be delivered to. */
    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }

    /** Takes a push message sent by WebEngage; it is kept, as no campaign can be shown from here. */
    public void receive(Map<String, String> data) {
        // Only keeps a copy here; the real SDK would show the push.
        receivedMessages.add(new HashMap<>(data));
    }
}
