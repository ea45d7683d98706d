/*
 * Switches the checkout between store pickup and delivery when the toggle changes. It stores the
 * checked state on the fragment first, so every later call runs under the new mode. It then swaps
 * titles and hints, the address and tips areas and the payment bar width, and ends with
 * updateCheckoutUi(false) in both branches.
 */
package co.dorrotro.fragments

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.callbacks.MixedActionClickListener
import co.dorrotro.R

class PickupToggleListener(val fragment: CheckoutFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.hasPickupOnly = isChecked
        fragment.updatePromoButtonLabel()
        if (fragment.hasPickupOnly) {
            fragment.binding.deliveryScheduleTitle.setText(fragment.getString(R.string.schedule_pickup))
            fragment.binding.checkoutNotesTitleCheckout.setText(fragment.getString(R.string.special_requests))
            fragment.binding.notesCheckout.setHint(fragment.getString(R.string.enter_additional_details))
            // Tips are cleared for pickup; going back to delivery calls updateTipsVisibility
            // instead.
            fragment.clearTips()
            fragment.binding.addressBar.visibility = View.GONE
            fragment.binding.layoutStorePickupAddress.visibility = View.VISIBLE
            fragment.binding.storePickupLocationCheckout.text = fragment.activeService.storeAddress
            // The directions row gets its click listener only here, each time pickup is turned on.
            fragment.binding.layoutDirections.setOnClickListener(MixedActionClickListener(fragment, 1))
            val layoutParams: LinearLayout.LayoutParams = fragment.binding.paymentBar.layoutParams as LinearLayout.LayoutParams
            // Pickup gives the payment bar weight 1.0, against 0.5 in delivery mode; the params
            // are reassigned so the layout takes the new weight.
            layoutParams.weight = 1.0f
            fragment.binding.paymentBar.layoutParams = layoutParams
        } else {
            fragment.binding.deliveryScheduleTitle.setText(fragment.getString(R.string.schedule_delivery))
            fragment.binding.checkoutNotesTitleCheckout.setText(fragment.getString(R.string.title_notes))
            fragment.binding.notesCheckout.setHint(fragment.getString(R.string.additional_comment_hint))
            fragment.updateTipsVisibility()
            fragment.binding.addressBar.visibility = View.VISIBLE
            fragment.binding.layoutStorePickupAddress.visibility = View.GONE
            val layoutParams2: LinearLayout.LayoutParams = fragment.binding.paymentBar.layoutParams as LinearLayout.LayoutParams
            layoutParams2.weight = 0.5f
            fragment.binding.paymentBar.layoutParams = layoutParams2
        }
        fragment.updateCheckoutUi(false)
    }
}
