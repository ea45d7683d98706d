/*
 * Handles the result of a payment request. When the response data is a String, it is treated as
 * HTML and opened in Areeba3DSPaymentActivity under the extra co.dorrotro.extraHtml; otherwise the
 * server's error from the HTTP body is shown.
 */
package co.dorrotro.fragments

import android.content.Intent
import co.dorrotro.activities.Areeba3DSPaymentActivity
import co.dorrotro.pojos.ErrorResponse
import co.dorrotro.pojos.ResponseBean
import co.dorrotro.utils.Utilities
import com.google.gson.GsonBuilder
import app.home.MessageDialog
import retrofit2.HttpException
import strings.StringUtils

class PaymentResultRunnable(private val progressDialog: MessageDialog,
                            private val response: ResponseBean?,
                            private val fragment: OrderDetailsFragment,
                            private val error: Throwable?) :Runnable {
    override fun run() {
        if (progressDialog.isShown) progressDialog.hide()
        if (response != null && response.data != null && response.data is String) {
            // Every backslash is stripped, so an escaped quote such as \" in the data becomes a
            // plain ".
            val responseString = StringUtils.replace(
                response.data as String,
                "\\",
                ""
            )
            val intent = Intent(fragment.requireContext(), Areeba3DSPaymentActivity::class.java)
            intent.putExtra("co.dorrotro.extraHtml", responseString)
            fragment.requireContext().startActivity(intent)
        } else {
            val gson = GsonBuilder().create()
            // A non-HTTP error or an unreadable body ends in the catch with no message shown.
            try {
                val httpException = error as HttpException
                val errorResponse = gson.fromJson(
                    httpException.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
                Utilities.showError(errorResponse.message, errorResponse.description)
            } catch (e: Exception) {
            }
        }
    }
}
