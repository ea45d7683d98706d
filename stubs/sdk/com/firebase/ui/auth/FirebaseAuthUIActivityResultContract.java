// Stand-in for FirebaseUI's FirebaseAuthUIActivityResultContract (firebase-ui-auth needs firebase-auth, not served): launches the given sign-in intent and wraps its result code.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;

public class FirebaseAuthUIActivityResultContract extends ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public FirebaseAuthUIAuthenticationResult parseResult(int resultCode, Intent intent) {
        // Drops the IdpResponse that FirebaseUI's contract reads from the result intent.
        return new FirebaseAuthUIAuthenticationResult(resultCode);
    }
}
