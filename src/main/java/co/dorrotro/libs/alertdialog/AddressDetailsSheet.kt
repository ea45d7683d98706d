/*
 * Edits a saved address in a bottom sheet. addressSelector must be set before the view is created,
 * because onViewCreated copies its fields into the inputs and restores its type. The confirm
 * button writes the inputs back into that same object, so the caller's address changes in place,
 * and the button is disabled so a second tap does nothing. Picking home or work is done by
 * selectType, while the other type goes through DispatchingClickListener kind 1, the listener the
 * other icon also uses.
 */
package co.dorrotro.libs.alertdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import co.dorrotro.DispatchingClickListener
import co.dorrotro.R
import co.dorrotro.databinding.AddressDetailsPopupBinding
import co.dorrotro.fragments.MultiActionCallback
import co.dorrotro.pojos.Address
import co.dorrotro.pojos.AddressObject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that completes the details of [addressSelector] (type home / work / other,
 * locality, street, building, floor, zone, notes). Confirming fills the address, dismisses
 * the sheet and hands it to [clickListener] as [selectedAddress].
 */
class AddressDetailsSheet : BottomSheetDialogFragment() {

    /** Told the address once the user has confirmed its details. */
    fun interface OnAddressSavedListener {
        fun onAddressSaved(address: AddressObject?)
    }

    /**
     * The sheet writes straight into this object; it is not copied.
     */
    lateinit var addressSelector: AddressObject
    lateinit var clickListener: OnAddressSavedListener
    /**
     * Stays null until confirm, then holds the same instance as addressSelector.
     */
    var selectedAddress: AddressObject? = null

    lateinit var binding: AddressDetailsPopupBinding
    lateinit var addressOther: EditText
    lateinit var imageViewHome: ImageView
    lateinit var imageViewWork: ImageView
    lateinit var imageViewOther: ImageView
    lateinit var confirmButton: Button
    lateinit var localityField: EditText
    lateinit var notesField: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddressDetailsPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressOther = binding.addressOther
        imageViewHome = binding.imageViewHome
        imageViewWork = binding.imageViewWork
        imageViewOther = binding.imageViewOther
        confirmButton = binding.confirmButton
        localityField = binding.localityField
        notesField = binding.notesField

        val address = addressSelector
        // A null field shows as an empty input. The floor input maps to unit and the zone input to
        // city, and confirm writes them back the same way.
        localityField.setText(address.locality)
        binding.streetField.setText(address.street)
        binding.buildingField.setText(address.building)
        binding.floorField.setText(address.unit)
        binding.zoneField.setText(address.city)
        notesField.setText(address.notes)
        addressOther.setText(address.otherTypeAddress)

        imageViewHome.setOnClickListener { selectType(Address.AddressType.HOME) }
        imageViewWork.setOnClickListener { selectType(Address.AddressType.WORK) }
        imageViewOther.setOnClickListener(DispatchingClickListener(this, 1))
        // Shows the saved type; a null type leaves all three icons unselected and hides the
        // other-type input.
        selectType(address.addressType)

        confirmButton.setOnClickListener {
            confirmButton.isEnabled = false
            address.locality = localityField.text.toString()
            address.street = binding.streetField.text.toString()
            address.building = binding.buildingField.text.toString()
            address.unit = binding.floorField.text.toString()
            address.city = binding.zoneField.text.toString()
            address.notes = notesField.text.toString()
            // Only an address of the other type takes the free text; home and work keep whatever
            // otherTypeAddress already held.
            if (address.addressType == Address.AddressType.OTHER) {
                address.otherTypeAddress = addressOther.text.toString()
            }
            selectedAddress = address
            MultiActionCallback(this, 2).invoke()
        }
        dialog?.setOnShowListener(AddressDetailsShowListener(this))
    }

    private fun selectType(type: Address.AddressType?) {
        // The other type is handed to the same listener as the icon and returns before addressType
        // is written, so that listener handles it in full.
        if (type == Address.AddressType.OTHER) {
            DispatchingClickListener(this, 1).onClick(imageViewOther)
            return
        }
        // For example, WORK fills the work icon, clears the home and other icons and hides the
        // other-type input.
        addressSelector.addressType = type
        addressOther.visibility = View.GONE
        imageViewHome.setBackgroundResource(
            if (type == Address.AddressType.HOME) R.drawable.ic_circle_fill_app_color else R.drawable.ic_circle_unselected
        )
        imageViewWork.setBackgroundResource(
            if (type == Address.AddressType.WORK) R.drawable.ic_circle_fill_app_color else R.drawable.ic_circle_unselected
        )
        imageViewOther.setBackgroundResource(R.drawable.ic_circle_unselected)
    }
}
