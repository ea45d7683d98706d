package callbacks

import co.dorrotro.activities.BaseActivity

/** The stored user is not valid: the splash screen asks to sign in. */
class BirthdateSuccessListener(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.login(null)
    }
}
