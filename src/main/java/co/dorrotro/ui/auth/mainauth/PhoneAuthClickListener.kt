/*
 * Forwards phone-button clicks to the activity's view model, which must already be initialized.
 */
package co.dorrotro.ui.auth.mainauth

import android.view.View

class PhoneAuthClickListener (
    private val activity: AuthLoginActivity
) :View.OnClickListener{
    override fun onClick(view: View?) {
        activity.getAuthViewModel.phoneAuthenticateClick()
    }
}
