// Stand-in for WebEngage's User (com.webengage:android-sdk is not served): the identified user's id and attributes, kept in memory.
package com.webengage.sdk.android;

public final class User {
    private String userId;
    private String email;
    private String firstName;
    private String phoneNumber;

    User() {
    }

    public void login(String userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
