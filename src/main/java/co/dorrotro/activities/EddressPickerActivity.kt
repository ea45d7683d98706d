/*
 * Lists the user's saved addresses and, once a row is picked and confirmed, returns that address's
 * code to the activity that started this screen. The rows are copied from servicesModel.addresses
 * when the screen is created. A selection only opens a confirmation dialog, whose confirm action
 * is handed this activity and the address. onAddressSelected sets the result and closes the
 * screen.
 */
package co.dorrotro.activities

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ForwardingCallback
import app.home.ThrottledPositionListener
import app.search.ui.SearchResultAdapter
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.AddressObject
import co.dorrotro.ui.model.IListItem

/** Picks the delivery address among the user's addresses; the pick is confirmed, then returned to the caller. */
class EddressPickerActivity : MyAppCompatActivity() {

    /** The action text of a row of [SearchResultAdapter] was clicked. */
    fun interface ActionClickListener {
        /**
         * position is the adapter position of the row that was clicked.
         */
        fun onActionClick(position: Int)
    }

    @JvmField var addressSelected = false
    /**
     * This list is filled once in onCreate, so addresses added to the model later do not appear
     * until the screen is created again.
     */
    private val addresses = ArrayList<IListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eddress_picker)
        addresses.addAll(servicesModel.addresses)
        val adapter = SearchResultAdapter(this, addresses)
        // Each selection arrives already typed as an AddressObject and goes to confirm, so nothing
        // is returned until the dialog is confirmed.
        adapter.listener = object : ThrottledPositionListener<AddressObject>(adapter) {
            override fun onPositionSelected(item: AddressObject) = confirm(item)
        }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@EddressPickerActivity)
            this.adapter = adapter
        }
    }

    /**
     * Only shows the dialog; the address is carried by the confirm action, not stored on the
     * activity.
     */
    private fun confirm(address: AddressObject) {
        val dialog = ServicesAlertDialog(this)
        dialog.setTitle(getString(R.string.select_address))
        dialog.setMessage(address.itemLabel)
        dialog.setConfirmAction(ForwardingCallback(this, address))
        dialog.showDialog()
    }

    /** Returns [address] to the caller. */
    fun onAddressSelected(address: AddressObject, confirmed: Boolean) {
        // The address code is put in the "addressCode" extra whether or not the pick was
        // confirmed, so callers must check the result code first: confirmed=false gives
        // RESULT_CANCELED with the code still attached.
        setResult(if (confirmed) RESULT_OK else RESULT_CANCELED, Intent().putExtra("addressCode", address.code))
        finish()
    }
}
