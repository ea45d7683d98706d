/*
 * Runs one of two fragment actions by kind. Kind 0 stores a phone number preference and starts an
 * update on the main thread. Any other kind removes a deal from the basket through the fragment's
 * background worker.
 */
package co.dorrotro.fragments

import androidx.fragment.app.Fragment
import co.dorrotro.StateObserver
import co.dorrotro.ui.model.EventManager
import app.home.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A [Function0] that runs one of two fragment actions, chosen by [kind].
 */
class SwitchedFunction0(
    val fragment: Fragment,
    val payload: Any,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                PreferenceStore.instance.putPreference((fragment as AccountInfoFragment).context, payload as String, "phoneNumber")
                CoroutineScope(Dispatchers.Main).launch(block = AccountInfoSheetUpdatePhoneClosure3x1())
            }
            else -> {
                val basketFragment = fragment as BasketFragment
                // The in-progress flag is cleared before the removal is queued, not after it
                // finishes.
                basketFragment.actionInProgress.set(false)
                // The deal's name is passed on as the SKU id for removal.
                val skuId = (payload as EventManager.RemoveDealFromCart).deal.name
                val update = StateObserver(basketFragment, 1)
                basketFragment.worker?.executeInBackground(CartDealRemover(basketFragment, skuId, update))
            }
        }
    }
}
