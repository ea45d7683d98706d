// Stand-in for Firebase Auth's AuthCredential (firebase-auth is not served): a credential naming its provider.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
