/*
 * Drains the shared one-shot payload list when the current fragment is known. If that fragment is
 * a ProductFragment, deal-discount relaunch payloads go to PayloadMapInvoker and
 * product-alternative payloads go to SwitchAction, both on the main thread through the activity's
 * worker.
 */
package co.dorrotro

import actions.SwitchAction
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.base.activity.MyAppCompatActivity.OneShotRunnablePayload
import co.dorrotro.fragments.ProductFragment
import app.ui.base.NavBarFragment

class PendingFragmentActions(val currentFragment: NavBarFragment, val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        val payloads = MyAppCompatActivity.oneShotRunnablePayloads
        for (oneShotRunnablePayload in payloads) {
            if (oneShotRunnablePayload.type === OneShotRunnablePayload.Type.DEAL_DISCOUNT_RELAUNCH_PRODUCT_FRAGMENT) {
                if (currentFragment is ProductFragment) {
                    activity.worker.executeInMainThread(
                            PayloadMapInvoker(
                                    oneShotRunnablePayload, activity
                            )
                    )
                }
            } else if (oneShotRunnablePayload.type === OneShotRunnablePayload.Type.SHOW_PRODUCT_ALTERNATIVES) {
                if (currentFragment is ProductFragment) {
                    activity.worker.executeInMainThread(
                            SwitchAction(
                                    1, oneShotRunnablePayload, activity))
                }
            }
        }
        // The list is emptied in every case, so payloads of other types, or any met while another
        // fragment is current, are dropped rather than kept for later.
        payloads.clear()
    }
}
