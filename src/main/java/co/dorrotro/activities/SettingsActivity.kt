/*
 * Runs the settings screen. onCreate binds the layout, fills in the network name and version
 * label, wires each row to its click listener and hides rows that the server settings or resource
 * flags turn off, then fetches the profile through Api with SettingsFieldSetup as the callback.
 * The save methods check the edited email, full name or phone number: email and name go out as
 * JSON requests on the shared Volley queue, and the phone number goes through
 * Api.updateUserDetails along with the stored name and email. Permission results lead to the
 * camera, and onResume closes the screen when the "continueFinish" preference is set.
 */
package co.dorrotro.activities

import app.callbacks.ActionClickListener
import app.callbacks.AddressTypeClickListener
import app.callbacks.ClearBasketCallback
import app.callbacks.DeferredAction
import app.callbacks.DialogClickListener
import app.callbacks.ErrorHandler
import app.callbacks.HomeSearchClickListener
import app.callbacks.LoginDialogListener
import app.callbacks.MixedActionClickListener
import app.callbacks.MultiActionClickListener
import app.callbacks.MultiClickListener2
import app.callbacks.PairResultHandler
import app.callbacks.ResponseHandler
import app.callbacks.SettingsFieldSetup
import app.callbacks.TermsClickListener
import app.callbacks.UrlClickListener
import app.callbacks.ViewActionListener
import app.callbacks.EnvironmentToggleListener

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import co.dorrotro.R
import co.dorrotro.api.Api
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.ActivitySettingsBinding
import co.dorrotro.pojos.UserInfo
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities

import com.google.i18n.phonenumbers.PhoneNumberUtil

import network.VolleyRequestQueue as RequestQueueHolder

import request.JsonObjectApiRequest as ApiRequest

import notifications.NotificationDispatcher

import app.home.MessageDialog
import app.home.PreferenceStore

import org.json.JSONObject

/**
 * The lateinit fields are assigned in onCreate, so the save methods, which read binding, may only
 * run after it.
 */
class SettingsActivity : MyAppCompatActivity() {
    companion object {
        const val defaultState = 0
        const val INIT_FLAG = 0
    }

    lateinit var countryTracker: CountryManager
    var pendingRequest = defaultState
    lateinit var binding: ActivitySettingsBinding
    /** The stored user field (fullName, email, phoneNumber) as text; "null" when none is stored. */
    fun getUserValue(key: String): String = app.home.PreferenceStore.getStringPreference(key).toString()

    override fun getToolbarTitle(): String {
        return "Settings"
    }

    /**
     * Shows a "please wait" dialog and then asks the notification dispatcher to unregister. The
     * dialog is not dismissed here; it is passed to PairResultHandler together with the dispatcher
     * and this activity.
     */
    fun deactivateAccount() {
        val customDialog = MessageDialog(this, true)
        customDialog.setMessage(getText(R.string.please_wait).toString())
        customDialog.show()
        val notificationDispatcher = NotificationDispatcher.getInstance(this)
        notificationDispatcher.unregister(
            applicationContext,
            PairResultHandler(notificationDispatcher, customDialog, this)
        )
    }

    fun saveEmail() {
        val rawEmail = binding.emailField.text.toString()
        var length = rawEmail.length - 1
        var i = defaultState
        var startFound = false
        // Trim leading and trailing characters up to and including the space character
        while (i <= length) {
            val valueOf =
                if (rawEmail[if (startFound) length else i].compareTo(' ') <= 0) 1 else defaultState
            if (startFound) {
                if (valueOf == 0) {
                    break
                }
                length--
            } else if (valueOf == 0) {
                startFound = true
            } else {
                i++
            }
        }
        // A blank or empty input leaves i at length + 1, so the subsequence is empty.
        val email = rawEmail.subSequence(i, length + 1).toString()
        // An invalid address puts the stored email back in the field and sends nothing.
        if (!Utilities.isValidEmail(email)) {
            Utilities.showMessage(getString(R.string.wrong_email_address))
            binding.emailField.setText(UserInfo.email)
            return
        }
        if (email.length > 0 && email.compareTo(normalizeText(email)) != 0) {
            val json = JSONObject()
            try {
                json.put("email", email)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val jsonObjectRequest = ApiRequest(
                "updateEmail",
                json,
                ResponseHandler(this),
                ErrorHandler(this)
            )
            RequestQueueHolder.getInstance(context).addToRequestQueue(jsonObjectRequest)
        }
    }

    /**
     * Unlike saveEmail, an empty name after trimming sends nothing and leaves the field as typed.
     */
    fun saveFullName() {
        val fullName = binding.nameField.text.toString().trim()
        if (fullName.length > 0) {
            val json = JSONObject()
            try {
                json.put("fullName", fullName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val jsonObjectRequest = ApiRequest(
                "updateFullName",
                json,
                LoginDialogListener(this),
                ClearBasketCallback(this)
            )
            RequestQueueHolder.getInstance(context).addToRequestQueue(jsonObjectRequest)
        }
    }

    fun savePhoneNumber(phoneNumber: String?) {
        var isPhoneNumber = false
        if (phoneNumber != null && !phoneNumber.isBlank()) {
            try {
                // With an empty default region, libphonenumber only parses numbers written in
                // international form with a leading +. Other input throws and stays invalid.
                val phoneNumber2 = PhoneNumberUtil.getInstance().parse(phoneNumber, "")
                isPhoneNumber = PhoneNumberUtil.getInstance().isValidNumber(phoneNumber2)
            } catch (e: Exception) {
                // A number that cannot be parsed counts as invalid
            }
        }
        // An invalid or blank number puts the stored phone back in the field and skips the update.
        if (!isPhoneNumber) {
            Utilities.showMessage(getString(R.string.wrong_phone_number))
            binding.phoneNumberField.setText(UserInfo.phone)
            return
        }
        val instance = Api.instance
        val context = context
        // The update sends the stored name and email, so only the phone number changes.
        // DeferredAction gets the new number and is called as a plain function when the result
        // arrives.
        instance.updateUserDetails(
            context,
            UserInfo.name,
            UserInfo.email,
            phoneNumber,
            onResult = DeferredAction(phoneNumber, 1) as () -> Unit
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivitySettingsBinding>(this, R.layout.activity_settings)
        window.setSoftInputMode(3)
        countryTracker = CountryManager(lifecycle)
        val selectedCountry = CountryManager.SelectedCountryHelper.getSelectedCountry()
        // When no country is selected, the label ends in an empty name after " : ".
        binding.operationTextView.text =
            getString(R.string.active_network) + " : " + (selectedCountry?.name ?: "")
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        val servicesModel = this.servicesModel
        var str = ""
        if (servicesModel.isStaging) {
            str = "STAGING "
        }
        // Staging builds get a "STAGING " prefix and versionName-versionCode, so versionName "2.1"
        // with code 40 shows "2.1-40". Other builds show only versionName.
        binding.version.text = if (servicesModel.isStaging) {
            str + String.format(
                getString(R.string.settings_app_version),
                packageInfo.versionName + "-" + packageInfo.versionCode
            )
        } else {
            str + String.format(
                getString(R.string.settings_app_version),
                packageInfo.versionName.toString()
            )
        }
        binding.version.setOnClickListener(EnvironmentToggleListener(this, 0))
        binding.personalInfo.setOnClickListener(MultiActionClickListener(this, 0))
        binding.genderField.setOnClickListener { co.dorrotro.fragments.AccountInfoFragment().show(supportFragmentManager, "AccountInfo") } // the account sheet's gender choice
        binding.birthdateField.setOnClickListener { co.dorrotro.utils.BirthdatePickerFragment(binding.birthdateField).show(supportFragmentManager, "datePicker") }
        binding.language.setOnClickListener(MixedActionClickListener(this, 0))
        // The payments row is clickable only when credit cards are enabled and the selected
        // country is Lebanon; otherwise it is removed from the layout.
        if (servicesModel.creditCardsEnabled && CountryManager.SelectedCountryHelper.isLebanon()) {
            binding.paymentsLayout.setOnClickListener(
                AddressTypeClickListener(
                    this,
                    0
                )
            )
        } else {
            binding.paymentsLayout.visibility = View.GONE
        }
        val faqUrl: String? = servicesModel.faqUrl
        // The FAQ row needs a non-blank URL and the show_support resource flag. The else branch
        // sets it visible explicitly.
        if (faqUrl == null || faqUrl.isBlank() || !resources.getBoolean(R.bool.show_support)) {
            binding.faqCell.visibility = View.GONE
        } else {
            binding.faqCell.visibility = View.VISIBLE
            binding.faqCell.setOnClickListener(UrlClickListener(servicesModel.faqUrl, this))
        }
        val privacyUrl: String? = servicesModel.privacyUrl
        // The privacy and terms rows are hidden only when their URL is null or blank; otherwise
        // they just get a listener.
        if (privacyUrl == null || privacyUrl.isBlank()) {
            binding.privacyCell.visibility = View.GONE
        } else {
            binding.privacyCell.setOnClickListener(ViewActionListener(this, 1))
        }
        val termsUrl: String? = servicesModel.termsUrl
        if (termsUrl == null || termsUrl.isBlank()) {
            binding.termsCell.visibility = View.GONE
        } else {
            binding.termsCell.setOnClickListener(TermsClickListener(this))
        }
        val authProvider: String? = servicesModel.authProvider
        // The phone field cannot be edited when the auth provider is missing or is "phone".
        if (authProvider == null || "phone" == authProvider) {
            binding.phoneNumberField.isEnabled = false
        }
        binding.deactivate.setOnClickListener(HomeSearchClickListener(this, 0))
        binding.deleteAccount.setOnClickListener(DialogClickListener(this, 0))
        if (resources.getBoolean(R.bool.show_billing)) {
            binding.billingView.setOnClickListener(MultiClickListener2(this, 0))
        } else {
            binding.billingView.visibility = View.GONE
        }
        if (!resources.getBoolean(R.bool.show_language)) {
            binding.language.visibility = View.GONE
        }
        binding.operationView.setOnClickListener(ActionClickListener(this, 0))
        // The profile is requested last, after every listener and visibility change is in place.
        Api.instance.getProfile(this, SettingsFieldSetup(this, 0) as () -> Unit)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. An empty grantResults array,
        // as when the request is cancelled, does nothing, and codes other than 3 and 7 are
        // ignored.
        if (requestCode != 3) {
            if (requestCode == 7) {
                if (grantResults.size != 0 && grantResults[defaultState] == 0) {
                    // After a grant for request 7, camera permission is requested under code 3 if
                    // it is still missing. The code 3 branch below then opens the camera once it
                    // is granted.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            "android.permission.CAMERA"
                        ) != 0
                    ) {
                        ActivityCompat.requestPermissions(this, arrayOf(
                                "android.permission.CAMERA"), 3)
                    } else {
                        startActivityForResult(Utilities.getCameraIntent(this), defaultState)
                    }
                }
            }
        } else if (grantResults.size != 0 && grantResults[defaultState] == 0) {
            startActivityForResult(Utilities.getCameraIntent(this), defaultState)
        }
    }

    override fun onResume() {
        // The flag is checked before super.onResume. finish() does not stop super.onResume from
        // running afterward.
        if (PreferenceStore.getBooleanPreference("continueFinish")) {
            finish()
        }
        super.onResume()
    }

    /** [email] when it is the stored address up to case, else the stored one: a different result means a new address. */
    fun normalizeText(email: String): String {
        val stored = UserInfo.email.trim()
        // Only the stored value is trimmed here, since saveEmail has already trimmed the input it
        // passes in.
        return if (email.equals(stored, ignoreCase = true)) email else stored
    }
}
