/*
 * Once a verification code arrives, sends the stored name and email, pendingValue and the code's
 * data to update the user, and passes the result to CountryResultCallback with the same fragment
 * and value.
 */
package co.dorrotro.fragments

import co.dorrotro.api.Api
import co.dorrotro.pojos.SendVerificationCode
import co.dorrotro.pojos.UserInfo

class UserDetailsUpdater(private val fragment: AccountInfoFragment, private val pendingValue: String): (SendVerificationCode) -> Unit{
    override fun invoke(code: SendVerificationCode) {
        Api.getInstance().updateUserDetails(
            fragment.context,
            UserInfo.name,
            UserInfo.email,
            pendingValue,
            verificationCode = code.data,
            onResult = CountryResultCallback(fragment, pendingValue)
        )
    }
}
