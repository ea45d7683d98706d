// Stand-in for Firebase Auth's UserInfo (firebase-auth is not served): a user's data at one provider.
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getProviderId();

    String getDisplayName();

    String getEmail();

    String getPhoneNumber();
}
