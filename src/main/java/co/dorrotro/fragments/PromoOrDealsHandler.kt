/*
 * Serves two callbacks by kind. The promo branch rejects a promo that clashes with a delivery
 * discount and otherwise records the coupon. It then either applies the promo through the checkout
 * controller or, for a wallet promo with no funds in its currency, lets the user pick a wallet.
 * The other branch finishes a services load by merging deals, restoring the cart, starting the
 * inventory fetch and saving the cart. It then flags services as initialized and notifies
 * observers.
 */
package co.dorrotro.fragments

import android.content.Context
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.analytics.Segment
import co.dorrotro.libs.MultipleWalletEntryDialog
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.InventoryListConsumer
import co.dorrotro.utils.InventoryLoader as InventoryService
import co.dorrotro.utils.HomeLoader as ServicesLoader
import co.dorrotro.utils.Utilities

/**
 * One [Function1] serving two callbacks, chosen by [kind]:
 *
 * - [PROMO]: target = [CheckoutFragment], extra = a wallet list
 * - any other: target = [ServicesLoader.LoadContext], extra = [ServicesModel]
 */
class PromoOrDealsHandler(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : Function1<Any?, Unit> {

    companion object {
        const val PROMO: Int = 0
    }

    override fun invoke(value: Any?) {
        when (kind) {
            PROMO -> {
                val promoResultBean = value as PromoResultBean
                val fragment = target as CheckoutFragment
                // A promo that conflicts with a delivery discount stops here with an alert, so
                // nothing is recorded or applied.
                if (fragment.hasDeliveryDiscount(promoResultBean)) {
                    val title = fragment.getString(R.string.dialog_title_warning)
                    val message = fragment.getString(R.string.campaign_delivery_fee_conflict)
                    Utilities.showAlert(title, message)
                    return
                } else {
                    val paymentDialog = fragment.paymentSelectionDialog
                    // The payment dialog is dismissed before the destroyed-view check, so it
                    // closes even when the rest is skipped.
                    paymentDialog?.dismiss()

                    if (fragment.isViewDestroyed()) {
                        return
                    }

                    // Without a uid, the promo code is used as the uid before the analytics call.
                    // promoCode must be non-null, or the !! throws.
                    if (promoResultBean.uid == null) {
                        promoResultBean.uid = promoResultBean.promoCode
                    }
                    Segment.couponEntered(fragment.orderUid, promoResultBean.uid!!, promoResultBean.promoCode!!)

                    val servicesModel = fragment.servicesModel
                    // The flag is set before the wallet check, so it stays true even when the
                    // wallet dialog is shown instead of applying the promo.
                    servicesModel.hasPromoCodeRedeemed = true

                    // If the promo is of "Wallet" type and there is no wallet with of that currency,
                    // then we ask user to add that currency in wallet or
                    // allow him to choose from multiple wallets.
                    if (promoResultBean.isWalletTypePromo) {
                        val currency = promoResultBean.currency
                        // extra is taken as the wallet list and checked for funds in the promo's
                        // currency.
                        val haveAmountForCurrency = servicesModel.walletHaveAmountForCurrency(extra as List<Nothing>, currency)
                        if (haveAmountForCurrency) {
                            val activity = fragment.getActivity() as MainActivity?
                            val action = CheckoutUiAction(fragment)
                            fragment.controller.applyPromo(activity, promoResultBean, action)
                        } else {
                            val context: Context = fragment.requireContext()
                            // The callback is given the fragment and promo; any later applying is
                            // left to it.
                            val callback = PromoWalletCallback(fragment, promoResultBean)
                            val multipleWalletDialog = MultipleWalletEntryDialog(
                                context, ServicesModel.instance().userWallets, callback)
                            multipleWalletDialog.show()
                            return
                        }
                    } else {
                        val activity = fragment.getActivity() as MainActivity?
                        val action = CheckoutUiAction(fragment)
                        fragment.controller.applyPromo(activity, promoResultBean, action)
                    }
                }
                return
            }
            else -> {
                val pair = value as Pair<*, *>
                val loadContext = target as ServicesLoader.LoadContext
                val dealsAndDiscounts = pair.second
                val servicesModel = extra as ServicesModel
                // Null deals skip the merge and the deal counts, but the cart is still loaded and
                // the rest of the setup runs.
                if (dealsAndDiscounts != null) {
                    servicesModel.dealsAndDiscounts.addAll(pair.second as Collection<Nothing>)
                    servicesModel.addActiveDealCountToEachProduct()
                    servicesModel.parseBasketValueDeal()
                }
                servicesModel.loadCartFromStorage()

                val host = loadContext.host
                val inventoryService = InventoryService.getInstance(host)
                val callback = InventoryListConsumer(loadContext)
                inventoryService.fetchInventoryWithCallback(callback)
                servicesModel.saveCartToStorage(host.applicationContext)
                // Initialization is flagged on the shared singleton, while the live data update
                // goes through the model passed as extra.
                ServicesModel.instance().servicesInitialized = true
                servicesModel.servicesLiveData.postValue(true)
                if (Utilities.isUserLoggedIn()) {
                    EventManager.getInstance().checkFeedback()
                }
            }
        }
    }
}
