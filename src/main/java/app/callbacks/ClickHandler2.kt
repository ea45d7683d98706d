/*
 * Dispatches a view click by the integer type given at construction, casting target to the class
 * that branch expects, so a mismatched pair throws ClassCastException on click. Most branches
 * forward to one method; type 3 validates a user-details sheet field by field, derives a phone
 * number and chooses one of three submit paths.
 */
package app.callbacks

import android.view.View
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.activities.HubTelPaymentGatewayActivity
import co.dorrotro.api.Api
import co.dorrotro.fragments.BasketFragment
import co.dorrotro.fragments.AccountConfirmationAction
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.fragments.RecentOrdersFragment
import co.dorrotro.fragments.SheetCallback
import co.dorrotro.fragments.UserDetailsSheet
import co.dorrotro.fragments.UserDetailsUpdateCallback
import co.dorrotro.libs.MultipleWalletEntryDialog
import co.dorrotro.libs.alertdialog.OrderDialog
import co.dorrotro.pojos.UserInfo
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlin.jvm.internal.Ref
import otp.OtpDialogFragment

/**
 * Any type outside 0 to 4 takes the wallet-dialog branch.
 */
class ClickHandler2(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (this.target as HubTelPaymentGatewayActivity).processPayment()
            }

            1 -> (this.target as BasketFragment).applyBasketValueDeal(true, false)
            // An activity that is not a MainActivity fails the cast; a missing one is passed on as
            // null.
            2 -> ViewRouter.instance.updateView((this.target as ProfileFragment).activity as MainActivity?, RecentOrdersFragment())
            3 -> {
                // Checks run in this order: name, country and phone, birthdate, email, privacy
                // box. The first failure toasts, animates that field and returns, so only one
                // field is flagged per click.
                val s = this.target as UserDetailsSheet
                val phoneUtil = s.phoneNumberUtil
                val cc = s.binding.ccp.getSelectedCountryNameCode()
                val name = s.binding.nameField.getText()
                // Only empty text fails; a name made of spaces passes.
                if (name.length == 0) {
                    Utilities.showToast(s.getString(R.string.error_main_name_required))
                    s.binding.nameField.startAnimation(s.animation)
                    return
                }

                // Phone sign-in already has a stored number, so these two checks apply only to
                // other providers.
                if (UserInfo.authProvider != "phone") {
                    if (cc.length == 0) {
                        s.binding.ccp.startAnimation(s.animation)
                        Utilities.showToast(s.getString(R.string.error_wrong_phone))
                        return
                    }

                    if (s.binding.phoneNumberField.getText().length == 0) {
                        s.binding.phoneNumberField.startAnimation(s.animation)
                        Utilities.showToast(s.getString(R.string.error_wrong_phone))
                        return
                    }
                }

                if (s.binding.birthdateField.getText().length == 0) {
                    Utilities.showToast(s.getString(R.string.error_birthdate_required))
                    s.binding.birthdateField.startAnimation(s.animation)
                    return
                }

                if (!Utilities.isValidEmail(s.binding.emailField.getText().toString())) {
                    Utilities.showToast(s.getString(R.string.error_invalid_email))
                    s.binding.emailField.startAnimation(s.animation)
                    return
                }

                // The privacy checkbox only has to be ticked when a privacy URL is configured
                if (s.getResources().getBoolean(R.bool.show_use_my_info_checkbox) && !ServicesModel.instance().privacyUrl.isNullOrBlank() && !s.binding.checkbox.isChecked()) {
                    // Blocks only when the resource flag is also on; unlike the other checks, no
                    // field is animated.
                    Utilities.showToast(s.getString(R.string.privacy_check_error))
                    return
                }

                try {
                    // A mutable holder, so the same consent value reaches
                    // UserDetailsUpdateCallback; it stays true unless the terms setting is on, and
                    // then it mirrors the opt-in box.
                    val ref = Ref.BooleanRef()
                    ref.element = true
                    if (s.getResources().getBoolean(R.bool.enable_acceptance_of_terms)) {
                        ref.element = s.binding.optInCheck.isChecked()
                    }

                    val phone: String
                    if (UserInfo.authProvider == "phone") {
                        phone = UserInfo.phone
                    } else {
                        // Parses against the picked region code; a parse failure throws and lands
                        // in the catch below.
                        val phoneNumberObj = phoneUtil.parse(s.binding.phoneNumberField.getText(), cc)
                        if (!phoneUtil.isValidNumber(phoneNumberObj)) {
                            s.binding.phoneNumberField.startAnimation(s.animation)
                            Utilities.showToast(s.getString(R.string.error_wrong_phone))
                            return
                        }

                        // For example, "(201) 555-0123" with region "US" becomes "+12015550123".
                        phone = phoneUtil.format(phoneNumberObj, PhoneNumberUtil.PhoneNumberFormat.E164)
                    }

                    // Phone sign-in updates at once and then runs the account confirmation step.
                    // With the verification flag on, an OtpDialogFragment comes first and its
                    // callback carries the phone and consent. Otherwise the update reports to
                    // SheetCallback type 1.
                    if (UserInfo.authProvider == "phone") {
                        Api.instance.updateUserDetails(s.getActivity(), s.binding.nameField.getText().toString(), s.binding.emailField.getText().toString(), phone, ref.element, onResult = { AccountConfirmationAction(s).invoke() })
                    } else if (ServicesModel.instance().enableWhatsAppVerification) {
                        OtpDialogFragment(
                            phone,
                            UserDetailsUpdateCallback(s, phone, ref)
                        ).show(s.getParentFragmentManager(), "OtpDialog")
                    } else {
                        Api.instance.updateUserDetails(
                            s.getActivity(), s.binding.nameField.getText().toString(),
                            s.binding.emailField.getText().toString(), phone, ref.element,
                            onResult = SheetCallback(s, 1)
                        )
                    }
                } catch (e: Exception) {
                    // Any exception in the try block, not only parse errors, is reported as a bad
                    // phone number.
                    Utilities.showToast("Invalid phone number!")
                    s.binding.phoneNumberField.startAnimation(s.animation)
                }
            }

            4 -> {
                val d = this.target as OrderDialog
                // Behaves as if the dialog's second option button were picked.
                d.selectOption(d.optionTwoButton)
            }

            else -> {
                val dialog = this.target as MultipleWalletEntryDialog
                // The dialog is hidden first, then null is delivered as the selection.
                dialog.hide()
                dialog.deliverSelection(null)
            }
        }
    }
}
