// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served): a signed-in user and its providers' data.
package com.google.firebase.auth;

import java.util.List;

public abstract class FirebaseUser implements UserInfo {
    public abstract List<? extends UserInfo> getProviderData();
}
