// Stand-in for FirebaseUI's FirebaseAuthUIAuthenticationResult (firebase-ui-auth needs firebase-auth, not served): the result code of the sign-in screen.
package com.firebase.ui.auth.data.model;

public class FirebaseAuthUIAuthenticationResult {
    private final int resultCode;

    public FirebaseAuthUIAuthenticationResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
