/*
 * Sends a cancel-order request with the reason typed into the cancel-reason dialog, or shows a
 * prompt when no reason was entered. The request shows a loader while it runs, and its response
 * goes to a ResponseListener built from the pair's dialog and fragment.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import co.dorrotro.R
import co.dorrotro.api.ResponseListener
import co.dorrotro.fragments.FragmentDialogPair
import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.utils.Utilities
import com.google.gson.JsonObject
import app.home.DebouncedClickListener
import network.ApiRequest

class CancelOrderClickListener(
    private val dialog: CancelReasonDialog,
    private val fragmentPair: FragmentDialogPair
) : DebouncedClickListener() {

    override fun onSafeClick(v: View) {
        // The !! assertion requires reasonInput to be assigned before the first click, or this
        // throws.
        val reasonInput = dialog.reasonInput!!
        // Any non-empty text passes, including text made only of spaces, because the text is not
        // trimmed.
        if (reasonInput.text.toString().length > 0) {
            val input = dialog.reasonInput!!.text.toString()
            val payload = JsonObject().apply {
                addProperty("cancelationReason", input)
            }
            val orderDetails = fragmentPair.fragment
            payload.addProperty("orderUid ", orderDetails.order.uid)
            val apiRequest = ApiRequest<PurchaseOrderObject>().apply {
                // The order uid is used both in the request path and in the body.
                setPath("cancelOrder/" + orderDetails.order.uid)
                loadingMessage = orderDetails.getString(R.string.please_wait_label)
                showLoader = true
                setBody(payload)
                listener = ResponseListener(1, fragmentPair.dialog, orderDetails)
                responseClass = PurchaseOrderObject::class.java
                send(1)
            }
        } else {
            Utilities.showMessage(dialog.context.getString(R.string.reason_cancelling_order_message))
        }
    }
}
