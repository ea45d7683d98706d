/*
 * Bottom sheet offering four support channels: phone call, in-app chat, email and WhatsApp. The
 * view is inflated through data binding and bound to the shared services model and to this sheet,
 * and each button calls one method. A method that needs a contact value returns without dismissing
 * when the model has none. Otherwise it dismisses the sheet and hands off to the dialer, the chat
 * screen, a mail app or the WhatsApp launcher.
 */
package co.dorrotro.libs.alertdialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import co.dorrotro.R
import co.dorrotro.WhatsAppLauncher
import co.dorrotro.databinding.ContactUsSheetBinding
import co.dorrotro.ui.model.ServicesModel
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheet

class ContactUsSheet : BaseBottomSheet() {

    lateinit var binding: ContactUsSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent and not attached; the sheet's container holds it
        // once onCreateView returns.
        val contactBinding = DataBindingUtil.inflate<ContactUsSheetBinding>(inflater, R.layout.contact_us_sheet, null, false, null)
        binding = contactBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = ServicesModel.instance()
        binding.callback = this
        // Runs the pending bindings now instead of waiting for the next frame, so the model values
        // show at once.
        binding.executePendingBindings()
        binding.call.setOnClickListener { call() }
        binding.chat.setOnClickListener { chat() }
        binding.email.setOnClickListener { email() }
        binding.whatsApp.setOnClickListener { whatsApp() }
    }

    /** The support number is called (the chat button asked for the call permission before opening the sheet). */
    fun call() {
        // When no number is set, the button does nothing and the sheet stays open.
        val number = ServicesModel.instance().supportPhoneNumber ?: return
        dismiss()
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
    }

    fun chat() {
        dismiss()
        Freshchat.showConversations(requireActivity())
    }

    fun email() {
        val address = ServicesModel.instance().supportEmail ?: return
        dismiss()
        // ACTION_SENDTO with a mailto URI restricts the handling apps to email clients.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
    }

    fun whatsApp() {
        // As with call and email, a missing number leaves the sheet open.
        val number = ServicesModel.instance().supportWhatsappNumber ?: return
        dismiss()
        WhatsAppLauncher(requireContext()).openWhatsApp(number)
    }
}
