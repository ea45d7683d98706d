/*
 * Stores the chosen wallets on the services model, then asks the view router to apply the promo
 * result, with CheckoutUiAction for the fragment as the follow-up.
 */
package co.dorrotro.fragments

import co.dorrotro.MainActivity
import co.dorrotro.pojos.services.PromoResultBean

class PromoWalletCallback(
    private val fragment: CheckoutFragment,
    private val promoResult: PromoResultBean,
) : Function1<List<*>, Unit> {

    override fun invoke(selectedWallets: List<*>) {
        fragment.servicesModel.selectedWalletsForCheckout = selectedWallets as List<co.dorrotro.pojos.WalletAccount>
        val mainActivity = fragment.activity as MainActivity?
        fragment.viewRouter.applyPromo(mainActivity, promoResult, CheckoutUiAction(fragment))
    }
}
