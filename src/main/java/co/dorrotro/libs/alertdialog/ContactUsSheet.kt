package co.dorrotro.libs.alertdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import co.dorrotro.R
import co.dorrotro.databinding.ContactUsSheetBinding
import co.dorrotro.ui.model.ServicesModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheet

class ContactUsSheet : BaseBottomSheet() {

    lateinit var binding: ContactUsSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contactBinding = DataBindingUtil.inflate<ContactUsSheetBinding>(inflater, R.layout.contact_us_sheet, null, false, null)
        binding = contactBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = ServicesModel.instance()
        binding.callback = this
        binding.executePendingBindings()
    }
}
