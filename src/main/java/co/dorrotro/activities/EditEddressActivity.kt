/*
 * Edits the address left in Utilities.selectedAddress, which must be set before this screen
 * starts. Its six text fields are filled from that address. On save, the typed text is combined
 * with the parts the screen cannot change. The result is validated and posted to the "saveAddress"
 * endpoint. After a successful save, the returned address goes into the model's list, the
 * selection is cleared, and a success dialog is shown.
 */
package co.dorrotro.activities

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.callbacks.ClickListener
import app.callbacks.MultiCallbackHandler
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.Address
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.services.Coord
import co.dorrotro.pojos.AddressResponse
import co.dorrotro.utils.Utilities
import com.android.volley.Response
import json.JsonBodyBuilder
import network.ApiRequest

/** Edits one of the user's addresses ([Utilities.selectedAddress]); once saved, the user is told and the screen closes. */
class EditEddressActivity : MyAppCompatActivity() {

    /** The user asked to save the address. */
    @JvmField var saveClicked = false
    /**
     * Stays null when no address was selected; saveAddress then does nothing.
     */
    private var address: AddressObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_eddress)
        address = Utilities.selectedAddress
        // With no selected address the screen finishes, and the return keeps the fields from being
        // touched.
        val shown = address ?: return finish()
        // The values pair with fields() by position, so this list, fields() and the typed[]
        // indices in saveAddress must keep the same order; for example, the floor field shows and
        // later supplies unit, and the zone field supplies city.
        fields().zip(listOf(shown.locality, shown.street, shown.building, shown.unit, shown.city, shown.notes)).forEach { (field, text) -> field.setText(text) }
        findViewById<View>(R.id.confirm_button).setOnClickListener(ClickListener(this, 0))
    }

    /** Area, street, building, floor, zone and notes, as the screen lists them. */
    private fun fields(): List<EditText> = listOf(R.id.locality_field, R.id.street_field, R.id.building_field, R.id.floor_field,
        R.id.zone_field, R.id.notes_field).map { findViewById(it) }

    fun hideKeyboard() {
        Utilities.hideKeyboard(this)
    }

    /** Sends the edited address to the market API. */
    fun saveAddress() {
        // Null only when onCreate finished early because nothing was selected.
        val edited = address ?: return
        // Trimmed text, indexed in fields() order: 0 locality, 1 street, 2 building, 3 unit, 4
        // city, 5 notes.
        val typed = fields().map { it.text.toString().trim() }
        val sent = Address().apply {
            // Code, coordinates, type and voice note are not on the screen, so they are copied
            // from the original address; without them the save would lose these values.
            eddressCode = edited.code; coordinates = Coord(edited.lat, edited.lon); addressType = edited.addressType; voiceNote = edited.voiceNote
            locality = typed[0]; street = typed[1]; building = typed[2]; unit = typed[3]; city = typed[4]; notes = typed[5]
        }
        // A non-null validation result is shown in an alert and ends the save before any request
        // is built.
        sent.validate(this)?.let { return Utilities.showAlert(getString(R.string.toast_address_error), it) }
        ApiRequest<AddressResponse>().apply {
            setEndpoint("saveAddress")
            body = JsonBodyBuilder.create().add(sent).json
            responseClass = AddressResponse::class.java
            onSuccess = Response.Listener { response -> onAddressSaved(edited, response) }
            execute(1)
        }
    }

    /** Keeps the saved address in the user's list, then confirms; confirming closes the screen. */
    private fun onAddressSaved(edited: AddressObject, response: AddressResponse?) {
        saveClicked = false
        // The server's copy is preferred; with no response or no address in it, the address as it
        // was before editing is stored instead.
        val saved = response?.address?.let { AddressObject(it) } ?: edited
        // The type is always taken from the original, even when the server's copy carries a
        // different one.
        saved.addressType = edited.addressType
        servicesModel.addLocation(saved)
        // Cleared so that a later open of this screen does not edit the same address again.
        Utilities.selectedAddress = null
        val dialog = ServicesAlertDialog(this)
        dialog.setMessage(getString(R.string.successful_title))
        dialog.setConfirmAction(MultiCallbackHandler(this, dialog))
        dialog.showDialog()
    }
}
