/*
 * Result callback for a NavBarFragment whose branch is picked by kind; each branch casts owner to
 * the fragment type it needs, so a mismatched owner throws ClassCastException. Kind 0 runs deal
 * verification on a DealDiscountFragment's strip; kind 1 stores selected wallets on a
 * BasketFragment's checkout and starts checkout; kind 2 hides progress and refetches services on a
 * HomeFragment; other kinds post DispatchRunnable to a CourierFragment's UI thread.
 */
package app.sysabex

import app.callbacks.DispatchRunnable
import app.ui.base.NavBarFragment
import co.dorrotro.MainActivity
import co.dorrotro.analytics.ToggleHandler
import co.dorrotro.dealdiscounts.DealDiscountFragment
import co.dorrotro.fragments.BasketFragment
import co.dorrotro.fragments.CourierFragment
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.pojos.CredibilityResponseBean
import co.dorrotro.pojos.WalletAccount as PaymentAppWalletsBean
import co.dorrotro.pojos.services.ServicesBean
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities

class FragmentCallback(
    val owner: NavBarFragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val compMethod = input as () -> Unit
                val fragment = this.owner as DealDiscountFragment
                val bindings = fragment.binding
                // The completion passed in is not run here; it goes with the fragment into
                // ConfirmCallback, which receives the verification result.
                bindings.strip.verifyDeals { ConfirmCallback(fragment, compMethod).invoke(it) }
                return Unit
            }
            1 -> {
                val wallets = input as List<PaymentAppWalletsBean?>
                val fragment = this.owner as BasketFragment
                val bean = fragment.checkout
                bean.selectedWalletsForCheckout = wallets
                // Casting fragment.activity to MainActivity throws if the fragment is detached and
                // activity is null, or if it is hosted by another activity.
                ViewRouter.getInstance().startCheckout(fragment.activity as MainActivity, fragment.activeService)
                return Unit
            }
            2 -> {
                val res = input as CredibilityResponseBean
                val ignored = HomeFragment.inventoryLoadingLiveData
                val fragment = this.owner as HomeFragment
                Utilities.hideProgress() // the check's wait (CredibilityCallback) ends: the fetch shows its own
                fragment.fetchServices(true, { ToggleHandler(fragment, 1).invoke(it) })
                return Unit
            }
            else -> {
                val services = input as ServicesBean
                val fragment = this.owner as CourierFragment
                fragment.requireActivity().runOnUiThread(DispatchRunnable(fragment, 2))
                return Unit
            }
        }
    }
}
