/*
 * A click listener that dispatches on `mode`, with `target` cast to a different screen each time.
 * Mode 0 starts paying for an order from `OrderDetailsFragment`. Mode 1 picks partial payment in a
 * `PaymentOptionDialog`. Modes 2 and 3 close the OTP dialog or the phone-auth activity. Any other
 * mode toggles a product customization item in a `CustomizationAdapter` row and reports it to the
 * adapter's handler.
 */
package co.dorrotro.fragments

import app.ui.adapters.CustomizationAdapter
import android.content.Intent
import android.view.View
import co.dorrotro.PaymentMode
import co.dorrotro.activities.HubTelPaymentGatewayActivity
import co.dorrotro.api.Api
import co.dorrotro.libs.alertdialog.PaymentOptionDialog
import co.dorrotro.pojos.services.ProductCustomizationItem
import co.dorrotro.ui.auth.phoneAuth.PhoneAuthActivity
import otp.OtpDialogFragment
import app.home.PreferenceStore

class PaymentActionListener(val target: Any, val mode: Int) : View.OnClickListener {
	override fun onClick(p0: View?) {
		when(mode) {
			0 -> {
				val orderDto = (target as OrderDetailsFragment).getOrder()
				// The flag is read from preferences keyed by the order uid and defaults to false.
				// When it is set, a checkout URL is requested and handled by
				// `PaymentResponseHandler`.
				if(PreferenceStore.getBooleanPreferenceOr(orderDto.uid, false)) {
					Api.instance.generateOrderPaymentCheckoutUrlForStanbicPaymentGateway(orderDto.uid!!, PaymentResponseHandler(target, orderDto))
				}
				else {
					val paymentVerificationStep = orderDto.paymentVerificationStep
					// A step that is null or 0 or less opens the gateway activity. Steps 1 and 2
					// have actions, and any step above 2 does nothing.
					if(paymentVerificationStep != null && paymentVerificationStep > 0) {
						when(paymentVerificationStep) {
							1 -> {
								target.authenticatePayer()
							}
							2 -> {
								target.payOrder()
							}
						}
					}
					else {
						val context = target.requireContext()
						val intent = Intent(context, HubTelPaymentGatewayActivity::class.java)
						// The gateway activity gets the checkout URL and the whole order as
						// extras. The order must be a type that `putExtra` accepts.
						intent.putExtra("co.dorrotro.extraUrl", orderDto.orderCheckoutUrl)
						intent.putExtra("co.dorrotro.extraData", orderDto)
						context.startActivity(intent)
					}
				}
			}
			1 -> {
				(target as PaymentOptionDialog).setMode(PaymentMode.PARTIAL, false)
				target.hide()
				target.onPaymentSelected.invoke(target.mode, target.selectedOption!!)
			}
			2 -> {
				(target as OtpDialogFragment).dismiss()
			}
			3 -> {
				(target as PhoneAuthActivity).finish()
			}

			else -> {
				val holder = target as CustomizationAdapter.ItemViewHolder
				val position = holder.adapterPosition
				val item = (holder.bindingAdapter as CustomizationAdapter).getItem(position) as ProductCustomizationItem
				val isSelected = item.isSelected
				// This flips the selection and makes the quantity follow it: a newly selected item
				// gets 1, and a deselected one gets 0. A null `customizationHandler` skips the
				// notification.
				item.isSelected = !isSelected
				if(!isSelected) {
					item.quantity = 1
				}
				else {
					item.quantity = 0
				}
				(holder.bindingAdapter as CustomizationAdapter).customizationHandler?.onItemSelected(item)
			}
		}
	}
}
