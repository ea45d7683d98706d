// Stand-in for Firebase Auth's GoogleAuthProvider (firebase-auth is not served): makes a Google credential from tokens.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return "google.com";
            }
        };
    }
}
