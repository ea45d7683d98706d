package app.callbacks

import android.app.Activity
import android.content.Intent
import app.home.MessageDialog
import app.home.PreferenceStore
import co.dorrotro.activities.BaseActivity
import com.google.firebase.auth.FirebaseAuth
import notifications.NotificationDispatcher

/**
 * The device is off the push list (account deactivated): the user is signed out, the stored
 * session is cleared and the app starts again at the sign-in screen.
 */
class PairResultHandler(
    private val dispatcher: NotificationDispatcher,
    private val dialog: MessageDialog,
    private val activity: Activity,
) : (Boolean) -> Unit {
    override fun invoke(unregistered: Boolean) {
        dialog.dismiss()
        FirebaseAuth.getInstance().signOut()
        // commit() writes at once, so the cleared session is stored before the new task starts.
        PreferenceStore.editPreferences(activity).clear().commit()
        PreferenceStore.setResetFlag()
        val intent = Intent(activity, BaseActivity::class.java)
        // The "login" extra tells BaseActivity to open at the sign-in screen.
        intent.putExtra("login", true)
        // NEW_TASK with CLEAR_TASK drops the whole old task, so Back cannot return to the
        // signed-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
