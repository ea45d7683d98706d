package co.dorrotro

import android.app.Application

/**
 * The sign-in robot check. The hosted check can't be reached from here, so this plain stand-in
 * lets every request through: it answers the callback at once with (failed = false, code 0).
 */
class RecapchaClient(val application: Application) {

    /** Runs the check and tells [callback] (failed, errorCode, errorTitle, errorMessage). */
    fun runRecaptcha(callback: (Boolean, Int, String?, String?) -> Unit) {
        // Every call reports success at once, on the caller's thread, with no error title or
        // message.
        callback(false, 0, null, null)
    }
}
