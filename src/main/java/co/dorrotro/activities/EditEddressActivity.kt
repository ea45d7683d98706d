package co.dorrotro.activities

import android.os.Bundle
import app.callbacks.MultiCallbackHandler
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.AddressResponse
import co.dorrotro.utils.Utilities
import com.android.volley.Response
import json.JsonBodyBuilder
import network.ApiRequest

/** Edits one of the user's addresses ([Utilities.selectedAddress]); once saved, the user is told and the screen closes. */
class EditEddressActivity : MyAppCompatActivity() {

    /** The user asked to save the address. */
    @JvmField var saveClicked = false
    private var address: AddressObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_eddress)
        address = Utilities.selectedAddress
        if (address == null) finish()
    }

    fun hideKeyboard() {
        Utilities.hideKeyboard(this)
    }

    /** Sends the edited address to the market API. */
    fun saveAddress() {
        val edited = address ?: return
        ApiRequest<AddressResponse>().apply {
            setEndpoint("saveAddress")
            body = JsonBodyBuilder.create().add(edited).json
            responseClass = AddressResponse::class.java
            onSuccess = Response.Listener { response -> onAddressSaved(edited, response) }
            execute(1)
        }
    }

    /** Keeps the saved address in the user's list, then confirms; confirming closes the screen. */
    private fun onAddressSaved(edited: AddressObject, response: AddressResponse?) {
        saveClicked = false
        val saved = response?.address?.let { AddressObject(it) } ?: edited
        saved.addressType = edited.addressType
        servicesModel.addLocation(saved)
        Utilities.selectedAddress = null
        val dialog = ServicesAlertDialog(this)
        dialog.setMessage(getString(R.string.successful_title))
        dialog.setConfirmAction(MultiCallbackHandler(this, dialog))
        dialog.showDialog()
    }
}
