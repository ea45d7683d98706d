/*
 * Handles the reply to a send-code request for PhoneVerificationFragment. A 2xx reply restarts the
 * countdown, hides the spinner and rebinds the confirm button with the returned body. Any other
 * reply, or a transport failure, hides the spinner and shows the retry dialog. Its text comes from
 * the parsed ErrorResponse when parsing works, and from fallback text otherwise.
 */
package co.dorrotro.verification

import co.dorrotro.pojos.ErrorResponse
import co.dorrotro.pojos.SendVerificationCode
import co.dorrotro.ramzanactivity.ClickDispatcher
import co.dorrotro.utils.Utilities

import com.google.gson.GsonBuilder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import strings.StringUtils as StringUtils2
/**
 * Handles the response of a verification code request.
 */
class VerificationResponseCallback(
    val fragment: PhoneVerificationFragment
) : Callback<SendVerificationCode> {

    override fun onResponse(call: Call<SendVerificationCode>, response: Response<SendVerificationCode>) {
        val errorBody = response.errorBody()
        val httpResponse = response.raw()

        if (httpResponse.isSuccessful) {
            fragment.startResendTimer()
            fragment.hideSpinner()
            fragment.confirmBtn.setOnClickListener(ClickDispatcher(1, fragment, response.body()))
        } else {
            fragment.hideSpinner()
            val gson = GsonBuilder().create()
            try {
                // A null body or a parse error drops into the fallback below.
                val error = gson.fromJson(errorBody!!.string(), ErrorResponse::class.java)
                PhoneVerificationFragment.showRetryDialog(fragment, error.message, error.description)
            } catch (e: Exception) {
                var bodyText: String?
                val statusCode = httpResponse.code
                bodyText = errorBody?.string()

                // Status-specific strings are chosen only when the text is null or blank: 403 and
                // 429 each map to their own resource. For other codes, blank text stays blank, and
                // only null falls back to " Failed to verify".
                if (bodyText == null || StringUtils2.isBlank(bodyText)) {
                    if (statusCode == 403) {
                        bodyText = fragment.requireContext().getString(2132017161)
                    } else if (statusCode == 429) {
                        bodyText = fragment.requireContext().getString(2132017162)
                    }
                }

                try {
                    PhoneVerificationFragment.showRetryDialog(
                        fragment,
                        fragment.requireContext().getString(2132019298),
                        bodyText ?: " Failed to verify"
                    )
                } catch (nested: Throwable) {
                }
            }
        }
    }

    /**
     * A transport failure hides the spinner and restarts the countdown before the retry dialog
     * shows the throwable's message. Any exception escaping that is swallowed.
     */
    override fun onFailure(call: Call<SendVerificationCode>, t: Throwable) {
        fragment.hideSpinner()
        try {
            fragment.startResendTimer()
            Utilities.loggingEnabled
            // Always falls through to the retry dialog
            try {
                throw NullPointerException()
            } catch (e: Exception) {
                PhoneVerificationFragment.showRetryDialog(
                    fragment,
                    "Error!",
                    t.localizedMessage
                )
            }
        } catch (e: Exception) {
        }
    }
}
