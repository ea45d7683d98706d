/*
 * Handles the address popup's callbacks. A picked address is checked against the router model's
 * cart service, and an address outside that venue's delivery area needs confirmation in a warning
 * dialog. Otherwise setAsCurrent decides whether the address is applied, and onConfirm receives
 * it.
 */
package co.dorrotro.ui.model

import android.content.Context
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.libs.alertdialog.AddressPopupDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.AddressObject
import co.dorrotro.utils.Utilities

class ViewRouterShowAddressPopupNewClosure(
    private val router: ViewRouter,
    private val setAsCurrent: Boolean,
    private val onConfirm: ((AddressObject) -> Unit)?,
    private val context: Context,
    private val isPickup: Boolean,
    private val serviceSlug: String?,
    private val shouldBeInsideTurf: Boolean,
) : AddressPopupDialog.AddressSelectionListener {

    override fun onAddressSelected(address: Any?) {
        val addressObject = address as AddressObject
        val currentVenue = router.model.cartService

        // With no cart service, no delivery check is made.
        if (currentVenue != null) {
            if (!currentVenue.deliversTo(addressObject.lat, addressObject.lon)) {
                // Warn the user.
                val dialog = ServicesAlertDialog(context, 2)
                dialog.title = context.getString(R.string.title_new_address_outside_venue)
                dialog.actionButton.text = context.getString(R.string.btn_continue)
                dialog.closeVisible = true
                dialog.dismissView.text = context.getString(R.string.go_back)
                // On confirm, the address is made current whatever setAsCurrent holds, and it is
                // flagged to return to the main view.
                dialog.setConfirmAction {
                    addressObject.returnToMainView = true

                    EventManager.getInstance().updateAddress(addressObject, true)

                    onConfirm?.invoke(addressObject)
                }
                dialog.show2()

                // Returning here means going back leaves the address unapplied and onConfirm
                // uncalled.
                return
            }
        }

        if (setAsCurrent) {
            EventManager.getInstance().updateAddress(addressObject, true)
        }

        onConfirm?.invoke(addressObject)
    }

    override fun onDismiss() {
    }

    override fun onNewAddressButtonClicked() {
        // The context must be a MyAppCompatActivity, or this cast throws.
        Utilities.openNewAddress(context as MyAppCompatActivity, false, isPickup, setAsCurrent, serviceSlug, false, shouldBeInsideTurf)
    }

}
