/*
 * Once a verification code arrives, sends the sheet's name and email fields, the phone, the shared
 * confirmed flag and the code's data to updateUserDetails, and the outcome goes to SheetCallback
 * for the sheet.
 */
package co.dorrotro.fragments

import co.dorrotro.fragments.SheetCallback
import co.dorrotro.api.Api
import co.dorrotro.pojos.SendVerificationCode
import kotlin.jvm.internal.Ref.BooleanRef

internal class UserDetailsUpdateCallback(private val sheet: UserDetailsSheet, private val phone: String, private val confirmed: BooleanRef) : Function1<Any?, Unit> {
    override operator fun invoke(s: Any?) {
        // Any other result type throws a ClassCastException.
        val code = s as SendVerificationCode
        Api.getInstance().updateUserDetails(sheet.getActivity(), sheet.binding.nameField.text.toString(), sheet.binding.emailField.text.toString(), phone, confirmed.element, code.data, SheetCallback(sheet, 4))
    }
}
