/*
 * Serves two roles for different fragments. As a speed dial listener on an OrderDetailsFragment it
 * opens support channels, and as a Volley response listener on an AccountInfoFragment it handles
 * the result of an email update. Each role casts the held fragment to its own type, so an instance
 * must only be used in the role that matches its fragment.
 */
package co.dorrotro.fragments

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.WhatsAppLauncher
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities
import com.android.volley.Response
import com.freshchat.consumer.sdk.Freshchat
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import strings.StringUtils

class SupportActionListener(private val fragment: Fragment) : Response.Listener<Any?>, SpeedDialView.OnActionSelectedListener {
    override fun onActionSelected(item: SpeedDialActionItem): Boolean {
        val orderFragment = fragment as OrderDetailsFragment
        when (item.id) {
            R.id.actionSupport -> {
                // The order's own service number is offered when it has text; otherwise the
                // app-wide support number is offered, or an empty list if that number is null.
                val supportNumbers = if (Utilities.hasText(orderFragment.order.servicePhoneNumber))
                    arrayOf<CharSequence?>(orderFragment.order.servicePhoneNumber) else
                    listOfNotNull<CharSequence>(orderFragment.servicesModel.supportPhoneNumber).toTypedArray()
                val builder = AlertDialog.Builder(
                    orderFragment.activity as MainActivity,
                    R.style.AppTheme_Dialog
                )
                builder.setTitle(orderFragment.getString(R.string.customer_support_number))
                    .setItems(supportNumbers, PhoneSupportClickListener(orderFragment, 0))
                    .create()
                    .show()
            }
            R.id.actionCallDriver ->                     orderFragment.callDriver()
            R.id.actionInApp ->                     Freshchat.showConversations(orderFragment.activity as MainActivity)
            R.id.actionSend ->                     ViewRouter.getInstance()
                .sendFeedback(orderFragment.activity as MainActivity)
            R.id.actionWhatsapp-> {
                val wl = WhatsAppLauncher(orderFragment.requireContext())
                // No WhatsApp chat opens when no support number is set.
                orderFragment.servicesModel.supportWhatsappNumber?.let { wl.openWhatsApp(it) }
            }
        }
        // The speed dial is closed after every action, including ids with no branch.
        orderFragment.binding.speedDial.close()
        return false
    }

    override fun onResponse(response: Any?) {
        with(fragment as AccountInfoFragment) {
            val jsonObject = response as JSONObject
            Utilities.hideProgress()
            val errorMessage = Utilities.getJsonString("message", jsonObject)
            val errorDescription = Utilities.getJsonString("description", jsonObject)
            // A message that compares equal to "valid" means the email was accepted: the
            // description is passed to onFieldUpdated for the email field and the sheet is
            // dismissed.
            if (StringUtils.compare(errorMessage, "valid") == 0) {
                onFieldUpdated(errorDescription, "email")
                dismiss()
            } else {
                Utilities.hideProgress()
                // On failure the server's description is shown if it has text, and a generic
                // message otherwise.
                if (errorDescription.isNotEmpty()) Toast.makeText(context, errorDescription, Toast.LENGTH_SHORT).show() else
                    Toast.makeText(context, getString(R.string.generic_error_message), Toast.LENGTH_SHORT)
                        .show()
            }
            // The coroutine is launched on the main dispatcher after either outcome.
            CoroutineScope(Dispatchers.Main).launch(block = AccountInfoSheetUpdateEmailReqClosure1x1())
        }
    }
}
