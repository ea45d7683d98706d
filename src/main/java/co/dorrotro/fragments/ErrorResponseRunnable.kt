/*
 * Handles the result of an order request once it returns. It hides the progress dialog, then
 * reloads the order when the response message matches "Valid", and otherwise tries to show the
 * server's error taken from the HTTP error body.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.ErrorResponse
import co.dorrotro.pojos.ResponseBean
import co.dorrotro.utils.Utilities
import com.google.gson.GsonBuilder
import app.home.MessageDialog
import retrofit2.HttpException
import strings.StringUtils

class ErrorResponseRunnable(private val progressDialog: MessageDialog,
                            private val response: ResponseBean?,
                            private val fragment: OrderDetailsFragment,
                            private val error: Throwable?) :Runnable {
    override fun run() {
        progressDialog.hide()
        var orderCanceled = false
        if (response != null && response.message != null && StringUtils.matches(response.message, "Valid", true)) orderCanceled =
            true
        if (orderCanceled) fragment.fetchOrder(fragment.orderUid) else {
            val gson = GsonBuilder().create()
            // If error is not an HttpException, or the body is missing or cannot be parsed, the
            // catch ends the run with no message shown.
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
