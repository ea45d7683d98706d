/*
 * Collects a phone number and country, validates and formats the number to E.164, then shows a
 * loading dialog and passes a CaptchaAction holding the number to the application's recaptcha
 * client. VerificationCallback is the Retrofit callback for the send-code request. On a 2xx
 * response it opens a PhoneVerificationFragment with the returned SendVerificationCode, a
 * CodeVerifiedCallback and the PhoneAuthentication; on failure or an error status it shows an
 * error dialog through showErrorDialog. The spinner field is shared state: sendVerificationCode
 * replaces it, and hideSpinner dismisses whichever dialog it holds at that moment.
 */
package co.dorrotro.ui.auth.phoneAuth

import com.google.firebase.FirebaseApp
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import co.dorrotro.MarketplaceApplication
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.ErrorResponse
import co.dorrotro.pojos.PhoneAuthentication
import co.dorrotro.pojos.SendVerificationCode
import co.dorrotro.utils.Utilities
import com.google.android.material.button.MaterialButton
import com.google.gson.GsonBuilder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import co.dorrotro.base.activity.MyAppCompatActivity as BaseActivity
import i1.CaptchaAction
import java.util.concurrent.atomic.AtomicReference
import co.dorrotro.ui.auth.phoneAuth.CodeVerifiedCallback
import co.dorrotro.verification.PhoneVerificationFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhoneAuthActivity : BaseActivity() {
    private lateinit var phoneNumET: EditText
    private lateinit var confirmBtn: MaterialButton
    private lateinit var backBtn: ImageView
    private lateinit var ccp: CountryCodePicker
    private lateinit var spinner: Dialog
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * This is evaluated while the activity is constructed, so the default FirebaseApp must already
     * be initialized; FirebaseApp.getInstance throws IllegalStateException otherwise.
     */
    private val projectId = FirebaseApp.getInstance().let { app ->

        app.options.projectId
    }

    companion object {
        /**
         * This lives in the companion so the nested VerificationCallback can call it with an
         * explicit activity. Both button actions are empty lambdas, so any closing of the dialog
         * is left to ServicesAlertDialog itself.
         */
        fun showErrorDialog(activity: PhoneAuthActivity, title: String?, message: String?) {
            val errorDialog = ServicesAlertDialog(activity, 4)
            errorDialog.setTitle(title)
            errorDialog.setMessage(message)
            errorDialog.confirmButton.text = activity.getString(R.string.ok)
            errorDialog.dismissButton.text = activity.getString(R.string.cancel)
            errorDialog.isCancelable = false
            errorDialog.setConfirmAction {
            }
            errorDialog.setDismissAction {
            }
            errorDialog.show()
        }
    }

    /**
     * The animation is loaded lazily because the activity's context is not attached at
     * construction. One instance is shared by the country picker and the phone field.
     */
    private val shakeAnimation by lazy { AnimationUtils.loadAnimation(this, R.anim.shake_animation) }

    val otpRequestCode = 1003

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        phoneNumET = findViewById(R.id.phoneNumberEditText)
        confirmBtn = findViewById(R.id.confirmButton)
        backBtn = findViewById(R.id.backButton)
        ccp = findViewById(R.id.countryCodePicker)
        // This gives spinner a value early, so hideSpinner has a dialog to dismiss even before the
        // first request replaces it.
        spinner = Dialog(this)

        backBtn.setOnClickListener { finish() }

        confirmBtn.setOnClickListener { sendVerificationCode() }
    }

    fun sendVerificationCode() {
        val regionCode = ccp.selectedCountryNameCode
        // The selected ISO region code, for example "GB", is required later by the parser, so an
        // empty code stops here.
        val isValidRegionCode = !regionCode.isNullOrEmpty()
        if (!isValidRegionCode) {
            ccp.startAnimation(shakeAnimation)
            Utilities.b("Invalid ISO")
            return
        }
        if (phoneNumET.text.isNullOrEmpty()) {
            phoneNumET.startAnimation(shakeAnimation)
            Utilities.b("Phone number must be entered.")
        } else {
            // The pattern matches any character other than a letter, digit or underscore.
            // "07700900123" passes, but "+44 7700" is rejected because of the plus sign and the
            // space.
            val pattern = "[^\\w]";
            val regex = Regex(pattern);
            val containsSpecialCharacters = regex.containsMatchIn(phoneNumET.text.toString());
            if(!containsSpecialCharacters){
                // Holds the number in E.164 form for the captcha callback
                val number = AtomicReference<String?>("")
                try{
                    // The number is parsed against the chosen region and then rendered in E.164
                    // form, so "07700900123" with "GB" becomes "+447700900123". A parse exception
                    // ends the method before the spinner or captcha starts.
                    number.set(phoneNumberUtil.format(phoneNumberUtil.parse(phoneNumET.text,regionCode),PhoneNumberUtil.PhoneNumberFormat.E164))
                }catch (e:Exception){
                    Utilities.a("Error",getString(R.string.invalid_phone))
                    return
                }


                // Showing a dialog on a finishing or destroyed activity throws, so the spinner is
                // skipped in that case. A fresh Dialog replaces the field on each call.
                if (!isFinishing && !isDestroyed) {
                    spinner = Dialog(this)
                    spinner.setContentView(R.layout.spinner)
                    spinner.setTitle("Loading")
                    spinner.setCancelable(false)
                    spinner.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    spinner.show()
                }

                // The captcha step runs whether or not the spinner was shown.
                MarketplaceApplication.recaptchaClient.runRecaptcha(
                    CaptchaAction(
                        1,
                        this,
                        number
                    )
                )
            }else{
                phoneNumET.startAnimation(shakeAnimation)
                Utilities.b("Special Characters are not allowed")
            }

        }
    }

    class VerificationCallback(
        private val activity: PhoneAuthActivity,
        private val authentication: PhoneAuthentication, // Property for the 'authentication' argument
    ) : Callback<SendVerificationCode> {
        override fun onFailure(call: Call<SendVerificationCode>, t: Throwable) {
            activity.hideSpinner()
            showErrorDialog(
                activity,
                "Error!",
                t.localizedMessage
            )
        }

        override fun onResponse(
            call: Call<SendVerificationCode>,
            response: Response<SendVerificationCode>
        ) {
            val errorBody = response.errorBody()
            val rawResponse = response.raw()
            // Success is judged from the raw OkHttp response, so any 2xx status counts.
            val isSuccessful = rawResponse.isSuccessful
            if (isSuccessful) {
                activity.hideSpinner()
                val pendingVerificationCode = response.body()!!
                val onCodeSentCallback = CodeVerifiedCallback(activity, 1)

                val otpFragment = PhoneVerificationFragment()
                otpFragment.pendingVerificationCode = pendingVerificationCode
                otpFragment.onCodeSent = onCodeSentCallback
                otpFragment.phoneAuthentication = authentication

                try {
                    // Showing a fragment after the activity has saved its state throws
                    // IllegalStateException. The catch drops the dialog instead of crashing.
                    otpFragment.show(activity.supportFragmentManager, "OtpDialog")
                } catch (_: Throwable) {
                }
            } else {
                activity.hideSpinner()
                val gson = GsonBuilder().create()
                // The error body can be read only once, so its text is kept for the fallback message
                var errorText: String? = null

                try {
                    // The body text is parsed as ErrorResponse, giving a title from message and a
                    // body from description. An empty body makes fromJson return null, so the
                    // property access throws and control falls to the catch block.
                    errorText = errorBody!!.string()
                    val error = gson.fromJson(errorText, ErrorResponse::class.java)
                    showErrorDialog(
                        activity,
                        error.message,
                        error.description
                    )

                } catch (e: Exception) {
                    val errorCode = rawResponse.code
                    var message = errorText
                    // The fallback text order is as follows. Raw body text that is not JSON is
                    // shown as is. A blank body with status 429 or 403 maps to a string resource.
                    // Any other status with a blank body ends at " Failed to verify".
                    if (message.isNullOrBlank()) {
                        when (errorCode) {
                            429 -> message = activity.getString(R.string.error_too_many_requests)
                            403 -> message =
                                activity.getString(R.string.error_too_many_invalid_requests)
                        }
                    }
                    try {
                        showErrorDialog(
                            activity,
                            activity.getString(R.string.verification_code),
                            message ?: " Failed to verify"
                        )
                    } catch (ex: Throwable) {
                    }

                }
            }
        }

    }

    /**
     * This dismisses the dialog most recently assigned by sendVerificationCode or onCreate.
     */
    private fun hideSpinner() {
        spinner.dismiss()
    }
}
