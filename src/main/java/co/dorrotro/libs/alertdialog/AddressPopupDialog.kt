/*
 * Extends the address list dialog with its own layout and a listener for address events; setting
 * the router also sends each item selection to its onAddressSelected.
 */
package co.dorrotro.libs.alertdialog

import android.content.Context
import co.dorrotro.R

class AddressPopupDialog(ctx: Context, flag1: Boolean, flag2: Boolean) :
    AddressListDialog(ctx, flag1, flag2) {

    @JvmField
    var router: AddressSelectionListener? = null

    init {
        // The view lookup is null-safe, so a layout without this view simply gets no click
        // handler.
        findViewViaId(R.id.add_new_address)?.setOnClickListener(app.callbacks.DialogClickListener(this, 2))
    }

    fun setRouter(router: AddressSelectionListener) {
        this.router = router
        // This bound method reference is the only selection handler this class sets, so selections
        // reach the router only after setRouter is called.
        onItemSelected = router::onAddressSelected
    }

    override fun getContainerLayout(): Int {
        return R.layout.alert_dialog_address_list
    }

    interface AddressSelectionListener {
        fun onAddressSelected(selectedItem: Any?)

        fun onDismiss()

        fun onNewAddressButtonClicked()
    }
}
