/*
 * Shows a cancelable dialog that counts down before a code may be resent, and activates the
 * account with a code. onViewCreated binds the views, wires the back, resend and confirm clicks,
 * and starts the countdown. activateAccount shows a blocking spinner and enqueues the request; on
 * a 2xx reply it dismisses the dialog, stores the returned user in PreferenceStore and passes
 * pendingVerificationCode to onCodeSent. VerificationResponseCallback uses the public spinner and
 * countdown members and the companion's retry dialog.
 */
package co.dorrotro.verification

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import actions.DismissActionListener
import app.callbacks.ActionClickListener
import app.callbacks.MultiClickListener2
import dialogs.ConfirmActionListener
import app.home.PreferenceStore

import co.dorrotro.activities.BaseActivity
import co.dorrotro.analytics.Segment
import co.dorrotro.api.Market
import co.dorrotro.fragments.MultiActionCallback
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.ActivateUserResponseBean
import co.dorrotro.pojos.ActivateUsingAuth
import co.dorrotro.pojos.ErrorResponse
import co.dorrotro.pojos.PhoneAuthentication
import co.dorrotro.pojos.SendVerificationCode
import co.dorrotro.ramzanactivity.ClickDispatcher
import co.dorrotro.R
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Utilities

import com.google.android.material.button.MaterialButton
import com.google.gson.GsonBuilder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Dialog for phone verification with a code
 */
class PhoneVerificationFragment : DialogFragment() {

    /**
     * Queues each countdown tick and is bound to the looper of the thread that constructs the
     * fragment.
     */
    val handler = Handler()
    /**
     * Seconds left to show. Each tick prints the current value and then lowers it, so 59 gives the
     * labels 00:59 down to 00:01 before resend is enabled.
     */
    var resendSecondsLeft = 59
    /**
     * Called with pendingVerificationCode after a successful activation. The default callback
     * ignores the code, so setting this is optional.
     */
    var onCodeSent: (SendVerificationCode) -> Unit = NoOpVerificationCodeCallback()

    /**
     * These views are bound in onViewCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneNumber: TextView
    lateinit var timerResendTv: TextView
    lateinit var infoText: TextView
    lateinit var btnBack: ImageView
    lateinit var confirmBtn: MaterialButton
    /**
     * Only showSpinner assigns this, so hideSpinner must come after a showSpinner call. Each
     * showSpinner call replaces the reference with a new dialog.
     */
    lateinit var spinner: Dialog

    // Code handed to the confirm button and to onCodeSent after activation
    var pendingVerificationCode: SendVerificationCode? = null

    var phoneAuthentication: PhoneAuthentication? = null

    val lazyLoader = lazy(MultiActionCallback(this, 4))

    override fun getTheme(): Int = 2132084174

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setCancelable(true)
        return inflater.inflate(2131624062, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneNumber = view.findViewById(R.id.bottomSheetTitle)
        timerResendTv = view.findViewById(R.id.resendText)
        infoText = view.findViewById(R.id.infoText)
        btnBack = view.findViewById(R.id.bottomSheetBack)
        confirmBtn = view.findViewById(R.id.proceedButton)

        btnBack.setOnClickListener(ActionClickListener(this, 4))

        phoneNumber.text = getString(2132018959)

        // Set up resend countdown timer
        timerResendTv.isEnabled = false
        // The resend text stays disabled until the final countdown tick enables it, so this
        // listener gets no clicks before then.
        timerResendTv.setOnClickListener(MultiClickListener2(timerResendTv, this))

        // Hook up confirm code button
        confirmBtn.setOnClickListener(
            ClickDispatcher(1, this, pendingVerificationCode))

        // Start resend timer
        startResendTimer()
    }

    /**
     * Sends the phone, stored token, code and app identifier to the activation endpoint. Both
     * callbacks hide the spinner, and Retrofit runs them on the main thread on Android, so they
     * can touch views directly.
     */
    fun activateAccount(code: String, phone: String) {
        val spinnerText = requireContext().getString(2132018713)
        showSpinner(spinnerText)

        // If no token is stored, the !! throws NullPointerException before the request is built.
        val token = PreferenceStore.instance.getStringPreference("token")!!
        val appId = ServicesModel.instance().appIdentifier
        val request = ActivateUsingAuth(phone, token, code, appIdentifier = appId)

        Market.api.activateUsingAuth(request)
            .enqueue(object : Callback<ActivateUserResponseBean> {
                override fun onFailure(call: Call<ActivateUserResponseBean>, t: Throwable) {
                    hideSpinner()
                    showErrorDialog(this@PhoneVerificationFragment, t.localizedMessage)
                }

                override fun onResponse(call: Call<ActivateUserResponseBean>, response: Response<ActivateUserResponseBean>) {
                    val fragment = this@PhoneVerificationFragment
                    fragment.hideSpinner()

                    // isSuccessful covers HTTP codes 200 to 299. Any other code takes the
                    // error-body branch.
                    if (response.raw().isSuccessful) {
                        fragment.dismiss()
                        Segment.activationCompleted()

                        val user = response.body()
                        // A 2xx reply with an empty body skips the preference writes but still
                        // reaches onCodeSent below.
                        if (user != null) {
                            val prefs = PreferenceStore.instance
                            prefs.putPreference(fragment.context, user.uid, "uid")
                            prefs.putPreference(fragment.context, user.phoneNumber, "phoneNumber")
                            prefs.putPreference(fragment.context, true, "login")
                            prefs.putPreference(fragment.context, user.fullName, "fullName")
                            prefs.putPreference(fragment.context, user.gender, "gender")
                            prefs.putPreference(fragment.context, user.birthdate, "birthdate")
                            prefs.putPreference(fragment.context, user.email, "email")
                            prefs.putPreference(fragment.context, user.jwtToken, "jwtToken")
                            prefs.putPreference(fragment.context, "phone", "authProvider")
                            prefs.putPreference(fragment.context, user.supportChatRestorationId, "freshChatRestorationId")

                            Utilities.jwtToken = user.jwtToken
                        }

                        fragment.pendingVerificationCode?.let { fragment.onCodeSent(it) }
                    } else {
                        val gson = GsonBuilder().create()
                        try {
                            // A null error body, or JSON that does not parse as ErrorResponse, is
                            // caught and no dialog is shown.
                            val error = gson.fromJson(response.errorBody()!!.string(), ErrorResponse::class.java)
                            showErrorDialog(fragment, error.description)
                        } catch (e: Exception) {
                        }
                    }
                }
            })
    }

    fun hideSpinner() { spinner.dismiss() }

    /**
     * Creates a new non-cancelable dialog on each call. The message becomes its title, and a
     * ColorDrawable of color 0 (fully transparent) is the window background.
     */
    fun showSpinner(message: String) {
        spinner = Dialog(requireContext())
        spinner.setContentView(2131624320)
        spinner.setTitle(message)
        spinner.setCancelable(false)
        spinner.window!!.setBackgroundDrawable(ColorDrawable(0))
        spinner.show()
    }

    // -- Companion functions --------------------------------------------------
    companion object {
        /**
         * Shows a one-button alert. The action button is gone, which leaves the dismiss button and
         * the close control, and the message is recolored from a color resource.
         */
        fun showErrorDialog(fragment: PhoneVerificationFragment, message: String) {
            val dialog = ServicesAlertDialog(fragment.requireContext())
            dialog.setTitle(fragment.getString(2132018251))
            dialog.setMessage(message)
            dialog.dismissButton.text = fragment.getString(2132018216)
            dialog.setCloseVisible(true)
            dialog.actionButton.visibility = View.GONE
            dialog.messageView.setTextColor(ResourcesCompat.getColor(fragment.resources, 2131099695, null))
            dialog.show2()
        }

        /**
         * Builds a non-cancelable two-button dialog on the fragment's dialog context.
         * requireDialog throws IllegalStateException when the fragment has no dialog.
         */
        fun showRetryDialog(fragment: PhoneVerificationFragment, title: String, message: String) {
            ServicesAlertDialog(fragment.requireDialog().context, 4).apply {
                setTitle(title)
                setMessage(message)
                actionButton.text = fragment.getString(2132019104)
                dismissButton.text = fragment.getString(2132017312)
                setCancelable(false)
                setConfirmAction(ConfirmActionListener(fragment, 2))
                setDismissAction(DismissActionListener(fragment, 2))
                show2()
            }
        }
    }

    // -- Resend timer ---------------------------------------------------------

    fun startResendTimer() {
        // One tick of the resend countdown (the minified Runnable of this line held it).
        handler.postDelayed({
            if (!isAdded) return@postDelayed // the sheet is closed: its countdown stops
            // A tick with seconds left schedules the next tick 1000 ms later. The chain ends at
            // zero or once the fragment is detached.
            if (resendSecondsLeft > 0) {
                // The post-decrement shows the value before lowering it: with 59 the label is
                // 00:59 and 58 remains. %02d pads 5 to 05, and Locale.US keeps the digits ASCII.
                timerResendTv.text = String.format(java.util.Locale.US, "00:%02d", resendSecondsLeft--)
                startResendTimer()
            } else {
                // Reached on the tick after 00:01 is shown. Enabling the text lets the resend
                // listener set in onViewCreated receive clicks.
                timerResendTv.isEnabled = true
                timerResendTv.text = getString(R.string.resend_code)
            }
        }, 1000)
    }
}
