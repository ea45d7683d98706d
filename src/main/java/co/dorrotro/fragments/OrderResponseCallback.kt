/*
 * Handles the server reply to a purchase order placed from CheckoutFragment. Replies that arrive
 * after the fragment is unavailable are dropped. Otherwise it records the order on the fragment
 * and the services model, then takes one of four paths: show missing items, show an "invalid"
 * error, hide the dialog when no order data came back, or finish the order. Finishing the order
 * updates the wallet balance and clears cart and promo state. It then either opens the payment
 * gateway for a checkout URL or runs a credibility check whose success posts the order result to
 * the fragment.
 */
package co.dorrotro.fragments

import android.content.Intent

import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.activities.HubTelPaymentGatewayActivity
import co.dorrotro.analytics.Segment
import co.dorrotro.api.Api
import co.dorrotro.pojos.PurchaseOrderResponseBean
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities
import com.android.volley.Response
import app.home.PreferenceStore

class OrderResponseCallback(private val fragment: CheckoutFragment, private val donationRequested: Boolean) : Response.Listener<Any> {
    override fun onResponse(response: Any) {
        // Dropping late replies keeps the code below from calling requireContext or touching views
        // on a fragment that is gone.
        if (fragment.isUnavailable()) return

        val purchaseOrderResponseBean = response as PurchaseOrderResponseBean
        val servicesModel: ServicesModel = fragment.servicesModel

        // Only a donation-requested order keeps its uid here; any other reply sets it to null, so
        // a uid from an earlier order is not carried over.
        if (donationRequested) {
            servicesModel.orderUidForWhichChristmasDonationDialogShouldBeShownOnce =
                purchaseOrderResponseBean.data?.uid
        } else {
            servicesModel.orderUidForWhichChristmasDonationDialogShouldBeShownOnce = null
        }
        // Stored before branching; the Ghana payment preference below reads the uid back from
        // here.
        fragment.purchaseOrder = purchaseOrderResponseBean.data
        val store = fragment.activeService
        val prefs = PreferenceStore
        if (store.hasNotes()) prefs.putAppPreference("", "deliveryInstructions")
        // Branches are tried in order: missing items win even over an "invalid" message, and the
        // completion path runs only with non-null data.
        if (purchaseOrderResponseBean.missingItems != null) {
            Utilities.hideProgressDialog()
            servicesModel.displayMissingItems(fragment.activity as MainActivity?, purchaseOrderResponseBean.missingItems)
        } else if ("invalid".equals(purchaseOrderResponseBean.message, ignoreCase = true)) {
            Utilities.showAlertDialog(fragment.getString(R.string.error), purchaseOrderResponseBean.description)
            Segment.orderFailed(purchaseOrderResponseBean.description ?: "", fragment.activeService, fragment.orderUid)
        } else if (purchaseOrderResponseBean.data == null) {
            Utilities.hideProgressDialog()
        } else {
            prefs.putAppPreference(null, "key10")
            servicesModel.clearPromoCode()

            Segment.orderCompleted(fragment.orderUid, fragment.activeService)
            val promoCode = servicesModel.promo
            if (promoCode != null) Segment.couponApplied(fragment.orderUid, promoCode.uid!!, promoCode.promoCode!!, servicesModel.discount, promoCode.discountType)
            servicesModel.loadRecentlyOrdered = true

            // The balance changes only when a positive deduction was recorded and the wallet holds
            // a positive amount; the credibility flag is reset whenever the deduction is positive.
            if (servicesModel.deductionFromWalletInServiceCurrency != null && servicesModel.deductionFromWalletInServiceCurrency > 0) {//wallet code
                if (servicesModel.amountInWallet != null && servicesModel.amountInWallet > 0) {
                    // In the same currency the deduction is used as is; otherwise it is divided by
                    // the store currency's rate and multiplied by the model's rate, e.g. 10 / 2.0
                    // * 4.0 = 20.0.
                    val deduction: Double = if (servicesModel.tenantCurrency.equals(fragment.activeService.currency.iso, ignoreCase = true)) {
                        servicesModel.deductionFromWalletInServiceCurrency ?: 0.0
                    } else {
                        // A null or zero rate is replaced by 1.0 and kept on the model, so the
                        // multiplication below uses 1.0 instead.
                        if (servicesModel.exchangeRate == null || 0.0 == servicesModel.exchangeRate) {
                            servicesModel.exchangeRate = 1.0 //set exchange rate to 1
                        }
                        servicesModel.deductionFromWalletInServiceCurrency!!.toDouble() / (fragment.activeService.currency.exchangeRate ?: 1.0) * servicesModel.exchangeRate!!.toDouble()
                    }
                    // The balance floors at zero: a wallet of 15.0 against a deduction of 20.0
                    // becomes 0.0, not -5.0.
                    if (servicesModel.amountInWallet >= deduction) {// Deduct from the wallet only if it covers the amount
                        servicesModel.amountInWallet =
                            servicesModel.amountInWallet - deduction
                    } else {
                        servicesModel.amountInWallet = 0.0
                    }
                }
                servicesModel.credibilityChecked = false
            }
            // Clearing basket from recent state
            servicesModel.clearCart(true)
            servicesModel.clearPromoCode()
            if (servicesModel.orderDocument != null) { // Drop the attached order document
                servicesModel.orderDocument = null
            }
            Utilities.hideProgressDialog()
            val orderCheckoutUrl = purchaseOrderResponseBean.data?.orderCheckoutUrl
            val orderUid = fragment.purchaseOrder?.uid
            if (orderUid != null) {
                val paymentOptionSelected: String? =
                    prefs.getStringPreference("paymentOption")
                // The contains checks are case-sensitive except for "card", so "Card payment"
                // matches while "Credit" does not; a match in Ghana stores true under the order
                // uid.
                if (paymentOptionSelected != null && paymentOptionSelected.contains("credit", false)
                        || paymentOptionSelected != null && paymentOptionSelected.contains("creditCash", false)
                        || paymentOptionSelected != null && paymentOptionSelected.contains("Online Payment", false)
                        || paymentOptionSelected != null && paymentOptionSelected.contains("card", true)) {
                    if (CountryManager.SelectedCountryHelper.isGhana()) {
                        prefs.putAppPreference(true, orderUid)
                    }
                }
            }
            // The gateway is started for a result under request code 10, with the order object
            // itself passed as extra data.
            if (orderCheckoutUrl != null) {// Online payment: open the payment gateway with the checkout URL
                val context = fragment.requireContext()
                val extraData = fragment.purchaseOrder
                val intent = Intent(context, HubTelPaymentGatewayActivity::class.java)
                intent.putExtra("co.dorrotro.extraUrl", orderCheckoutUrl)
                intent.putExtra("co.dorrotro.extraData", extraData)
                fragment.startActivityForResult(intent, 10)
            } else {
                // Without a checkout URL, a credibility check runs behind the progress dialog. For
                // verification step 1 the success lambda posts the fragment's current order;
                // otherwise CredibilityCheckCallback posts the reply's data. Both failure handlers
                // only hide the dialog, and only while the fragment is available.
                if (fragment.purchaseOrder?.paymentVerificationStep == 1) {
                    Utilities.showProgressDialog()
                    Api.getInstance().checkCredibility(fragment.requireContext(), true, {
                        if (!fragment.isUnavailable()) {
                            EventManager.getInstance().makeAnApiRequest(51966, null)
                            Utilities.hideProgressDialog()
                            fragment.purchaseOrder?.let { order -> fragment.postPurchaseOrderResult(order) }
                        }
                    }, {
                        if (!fragment.isUnavailable()) {
                            Utilities.hideProgressDialog()
                        }
                    })
                } else {
                    Utilities.showProgressDialog()
                    Api.getInstance().checkCredibility(fragment.requireContext(), true,
                        CredibilityCheckCallback(fragment, purchaseOrderResponseBean), {
                            if (!fragment.isUnavailable()) {
                                Utilities.hideProgressDialog()
                            }
                        })
                }
            }
            (fragment.activity as MainActivity?)?.runOnUiThread(CheckoutDelayRunnable(fragment))
        }
    }
}
