// Stand-in for FirebaseUI's AuthUI (firebase-ui-auth needs firebase-auth, not served): the continuations that finish sign-out and account deletion.
package com.firebase.ui.auth;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public final class AuthUI {
    private AuthUI() {
    }

    /** After the providers signed out: passes on their failure, else signs the user out of Firebase. */
    public static Void completeSignOut(AuthUI authUI, Task<?> task) {
        task.getResult();
        FirebaseAuth.getInstance().signOut();
        return null;
    }

    /** After the user's saved credentials were removed: passes on their failure, else signs out as the account is gone. */
    public static Void completeDelete(Context context, List<?> credentials, Task<?> task) {
        task.getResult();
        FirebaseAuth.getInstance().signOut();
        return null;
    }
}
