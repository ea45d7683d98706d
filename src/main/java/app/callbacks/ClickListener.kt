/*
 * Routes a click to one of three actions chosen by param: 0 saves the address on the edit-address
 * screen, 1 dismisses a list dialog, and any other value launches the Google sign-in intent
 * through the login screen's launcher.
 */
package app.callbacks

import android.view.View
import co.dorrotro.activities.EditEddressActivity
import co.dorrotro.libs.alertdialog.ListDialog
import co.dorrotro.ui.auth.mainauth.AuthLoginActivity

class ClickListener(val target: Any, val param: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (param) {
            0 -> {
                val editEddressActivity = target as EditEddressActivity
                editEddressActivity.hideKeyboard()
                // The flag is set before saveAddress runs, so saveAddress already sees it as true.
                editEddressActivity.saveClicked = true
                editEddressActivity.saveAddress()
            }
            1 -> (target as ListDialog<*>).dismiss()
            else -> {
                val authLoginActivity = target as AuthLoginActivity
                val googleConfigApiCall = authLoginActivity.googleSignInClient
                val loginIntent = googleConfigApiCall.signInIntent
                authLoginActivity.signInLauncher.launch(loginIntent)
            }
        }
    }
}
