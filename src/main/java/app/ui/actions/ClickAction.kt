/*
 * Dispatches a view click to one of four screen actions chosen by kind, casting the stored target
 * to the type that branch expects. Kind 1 reads the account form and, for each field whose changed
 * flag is set, checks the input where needed and then queues a JSON request on the shared Volley
 * queue, opens an OTP dialog, or calls Api directly. Listeners built around the fragment handle
 * the replies. Any kind other than 0, 1 or 2 fills a category picker from the store fragment's
 * service. A target of the wrong type for its kind throws ClassCastException.
 */
package app.ui.actions

import android.view.View
import strings.StringUtils as StringUtils2
import listeners.GenderUpdateErrorListener
import co.dorrotro.R
import co.dorrotro.api.Api
import co.dorrotro.api.ResponseHandler2
import co.dorrotro.cancerawarness.BreastCancerAwarnessProductsDialog
import co.dorrotro.fragments.AccountInfoFragment
import co.dorrotro.fragments.CategoryPickerCallback
import co.dorrotro.fragments.CheckoutFragment
import co.dorrotro.fragments.GenderUpdateListener
import co.dorrotro.fragments.PhoneUpdateCallback
import co.dorrotro.fragments.StoreFragment
import co.dorrotro.fragments.SupportActionListener
import co.dorrotro.fragments.SwitchedFunction0
import co.dorrotro.fragments.UserDetailsUpdater
import co.dorrotro.fragments.ValidationResponseListener
import co.dorrotro.libs.alertdialog.ListDialog
import co.dorrotro.pojos.UserInfo
import co.dorrotro.pojos.services.MenuCategoryObject
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Utilities
import com.google.i18n.phonenumbers.PhoneNumberUtil
import network.VolleyRequestQueue as RequestQueueHolder
import otp.OtpDialogFragment
import request.JsonObjectApiRequest as JsonRequest
import org.json.JSONObject
import java.util.ArrayList

/**
 * One class serves several buttons: kind picks the branch in onClick, and target must be the
 * object that branch casts it to.
 */
class ClickAction(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Forwards the click to the view holder's own button, so that button's listener does
            // the work.
            0 -> (target as BreastCancerAwarnessProductsDialog.ProductsAdapter.ProductViewHolder).button.performClick()
            1 -> {
                val fragment = target as AccountInfoFragment
                // Each field block below runs on its own, so one click can queue up to four
                // updates before any reply arrives.
                if (fragment.nameChanged) {
                    val fullName = fragment.binding.nameField.getText().toString()
                    val trim = StringUtils2.trim(fullName).toString()
                    // A blank or all-space name sends nothing and leaves the field as typed.
                    if ((trim.length > 0) == true) {
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("fullName", trim)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Utilities.showLoading()
                        fragment.getContext()
                        // ValidationResponseListener receives the trimmed name along with the
                        // fragment, and GenderUpdateErrorListener is used for failure.
                        RequestQueueHolder.getInstance(fragment.getContext()).addRequest(JsonRequest("updateFullName", jsonObject, ValidationResponseListener(fragment, trim), GenderUpdateErrorListener(fragment)))
                    }
                }
                if (fragment.emailChanged) {
                    val rawEmail2 = fragment.binding.emailField.getText().toString()
                    var startIndex = 0
                    var endIndex = rawEmail2.length - 1
                    var startFound = false
                    // strip characters up to ' ' from both ends
                    while (startIndex <= endIndex) {
                        // Scans forward to the first char above ' ', then scans back from the end;
                        // e.g. " ab " gives startIndex 1 and endIndex 2, so the substring is "ab".
                        val index = if (startFound) endIndex else startIndex
                        val match = rawEmail2[index] compareTo ' ' <= 0
                        if (startFound) {
                            if (!match) {
                                break
                            }
                            endIndex--
                        } else if (match) {
                            startIndex++
                        } else {
                            startFound = true
                        }
                    }
                    // If every character is at or below ' ', startIndex passes endIndex and this
                    // yields an empty string.
                    val rawEmail = rawEmail2.subSequence(startIndex, endIndex + 1).toString()
                    if (!Utilities.isValidEmail(rawEmail)) {
                        Utilities.showMessage(fragment.getString(R.string.error_invalid_email))
                        // Invalid input is replaced with the stored address rather than kept in
                        // the field.
                        fragment.binding.emailField.setText(UserInfo.email)
                    } else if (rawEmail.length > 0 && rawEmail.compareTo(fragment.normalizeEmail(rawEmail)) != 0) {
                        // Reached only for a non-empty address whose text differs from what
                        // normalizeEmail returns for it.
                        val jsonObject2 = JSONObject()
                        try {
                            jsonObject2.put("email", rawEmail)
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                        Utilities.showLoading()
                        fragment.getContext()
                        // Success goes to SupportActionListener and errors to ResponseHandler2 in
                        // mode 1, both holding the fragment.
                        RequestQueueHolder.getInstance(fragment.getContext()).addRequest(JsonRequest("updateEmail", jsonObject2, SupportActionListener(fragment), ResponseHandler2(fragment, 1)))
                    }
                }
                if (fragment.phoneChanged) {
                    val phoneNumber = StringUtils2.trim(fragment.binding.phoneNumberField.getText().toString()).toString()
                    val isValid = if (phoneNumber != null && !StringUtils2.isBlank(phoneNumber)) {
                        try {
                            // With an empty region, parse only accepts international numbers with
                            // a leading '+', such as "+14155550123"; a local number like
                            // "4155550123" throws and counts as invalid.
                            val parse = PhoneNumberUtil.getInstance().parse(phoneNumber, "")
                            PhoneNumberUtil.getInstance().isValidNumber(parse)
                        } catch (e: Exception) {
                            false
                        }
                    } else false
                    if (!isValid) {
                        Utilities.showMessage(fragment.getString(R.string.error_invalid_phone))
                        fragment.binding.phoneNumberField.setText(UserInfo.phone)
                    } else {
                        Utilities.showLoading()
                        // Compares the raw field text, not the trimmed phoneNumber, with the
                        // stored phone to decide whether the number is new.
                        if (fragment.binding.phoneNumberField.getText().toString() != UserInfo.phone) {
                            val trim2 = StringUtils2.trim(fragment.binding.phoneNumberField.getText().toString()).toString()
                            // A new number goes through the OTP dialog when the services model
                            // enables it; UserDetailsUpdater is handed the trimmed number.
                            if (ServicesModel.instance().enableWhatsAppVerification) {
                                OtpDialogFragment(trim2, UserDetailsUpdater(fragment, trim2)).show(fragment.getParentFragmentManager(), "OtpDialog")
                            } else {
                                Api.getInstance().updateUserDetails(fragment.getContext(), UserInfo.name, UserInfo.email, phoneNumber, onResult = PhoneUpdateCallback(fragment, phoneNumber))
                            }
                        } else {
                            // An unchanged number still resends the user details, with
                            // SwitchedFunction0 in mode 0 as the result callback.
                            Api.getInstance().updateUserDetails(fragment.getContext(), UserInfo.name, UserInfo.email, phoneNumber, onResult = SwitchedFunction0(fragment, phoneNumber, 0))
                        }
                    }
                }
                var gender = fragment.gender
                // Null becomes an empty string so the JSON carries a gender key; JSONObject.put
                // with a null value would remove the key instead.
                if (gender == null) gender = ""
                if (fragment.genderChanged) {
                    val jsonObject3 = JSONObject()
                    try {
                        jsonObject3.put("gender", gender)
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                    }
                    Utilities.showLoading()
                    fragment.getContext()
                    RequestQueueHolder.getInstance(fragment.getContext()).addRequest(JsonRequest("updateGender", jsonObject3, GenderUpdateListener(fragment, gender), GenderUpdateErrorListener(fragment)))
                }
                // Flags are cleared right after dispatch, whether a block sent a request, showed
                // an error or did nothing, so the next click acts only on fields edited since.
                fragment.nameChanged = false
                fragment.emailChanged = false
                fragment.phoneChanged = false
                fragment.genderChanged = false
            }
            2 -> (target as CheckoutFragment).showPaymentSelectionDialog()
            else -> {
                // Any kind other than 0, 1 or 2 lands here.
                val storeFragment = target as StoreFragment
                val listDialog = ListDialog<MenuCategoryObject>(storeFragment.getActivity(), 2131624238)
                listDialog.setCancelable2(true)
                val arrayList = ArrayList<MenuCategoryObject>()
                for (category in storeFragment.service.categories) {
                    if (Utilities.isEmpty(category.itemImageUrl)) {
                        // Categories with no image URL take one from the home-page items with the
                        // same label; this changes the service's own category objects, since the
                        // list holds the same references.
                        category.setImageUrl(storeFragment.model.getCategoryImageFromHomePageItems(category.label))
                    }
                    // Every listed category gets view type 1 before display.
                    category.viewType = 1
                    arrayList.add(category)
                }
                listDialog.setItems(arrayList)
                // The callback holds the dialog as well as the fragment.
                listDialog.setItemCallback(CategoryPickerCallback(storeFragment, listDialog))
                listDialog.show2()
            }
        }
    }
}
