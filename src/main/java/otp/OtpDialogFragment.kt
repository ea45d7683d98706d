package otp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callbacks.RetryClickListener
import co.dorrotro.R
import co.dorrotro.api.Market
import co.dorrotro.databinding.DialogGenericOtpBinding
import co.dorrotro.fragments.PaymentActionListener
import co.dorrotro.libs.alertdialog.ActionRunnable
import co.dorrotro.pojos.SendVerificationCode
import co.dorrotro.pojos.UserPhoneNumber
import co.dorrotro.utils.Utilities
import co.dorrotro.verification.NoOpVerificationCodeCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends a verification code to [phone] and asks for it; the code typed in goes to [onCodeSent]
 * (its `data`), which passes it on with the change that needs it.
 */
class OtpDialogFragment(
    val phone: String = "",
    val onCodeSent: (SendVerificationCode) -> Unit = NoOpVerificationCodeCallback(),
) : DialogFragment() {

    val handler = Handler(Looper.getMainLooper())
    var remainingSeconds = 59
    lateinit var binding: DialogGenericOtpBinding
    lateinit var timerResendTv: TextView

    override fun getTheme(): Int = R.style.AppTheme_PhoneVerificationDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGenericOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) { // rebuilt by the system (as on rotation): the number and the change it confirms are gone
            dismiss()
            return
        }
        timerResendTv = binding.timerResendTv
        binding.textView2.text = phone
        binding.backBtn.setOnClickListener(PaymentActionListener(this, 2))
        timerResendTv.setOnClickListener(RetryClickListener(1, this, UserPhoneNumber(phone)))
        binding.confirmOtpBtn.setOnClickListener {
            val code = binding.activationCode.text.toString().trim()
            if (code.isNotEmpty()) {
                dismiss()
                onCodeSent(SendVerificationCode("", "", code))
            }
        }
        timerResendTv.isEnabled = false
        resendOtp(UserPhoneNumber(phone))
    }

    /** Asks the server to send a code to the number and starts the resend countdown. */
    fun resendOtp(number: UserPhoneNumber) {
        Market.api.sendVerificationCode(number).enqueue(object : Callback<SendVerificationCode> {
            override fun onResponse(call: Call<SendVerificationCode>, response: Response<SendVerificationCode>) {
                if (!response.isSuccessful) Utilities.showToast(response.message())
            }

            override fun onFailure(call: Call<SendVerificationCode>, t: Throwable) {
                Utilities.showToast(t.localizedMessage ?: "")
            }
        })
        updateTimer()
    }

    /** One tick of the countdown, a second from now. */
    fun updateTimer() {
        handler.postDelayed(ActionRunnable(this, 1), 1000)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
