package authcallbacks

import androidx.activity.result.ActivityResultCallback
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult

/**
 * Result of the FirebaseUI sign-in screen registered by the splash screen. The splash screen signs in
 * through its own buttons and never launches that screen, so the result needs no handling.
 */
class AuthResultCallback(private val kind: Int) : ActivityResultCallback<FirebaseAuthUIAuthenticationResult> {
    /**
     * Empty on purpose: registering the launcher requires a callback, even one that never fires.
     */
    override fun onActivityResult(result: FirebaseAuthUIAuthenticationResult) {
    }
}
