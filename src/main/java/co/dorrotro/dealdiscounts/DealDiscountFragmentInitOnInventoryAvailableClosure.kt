/*
 * Callable object that is bound to a DealDiscountFragment through its receiver and invoked with a
 * flag saying whether there are no active deals. It switches between the deal list and the
 * empty-state text, decides whether the back button and the title appear, resets the bottom margin
 * and, in some cases, schedules loading of the fragment's deal.
 */
package co.dorrotro.dealdiscounts

import android.view.View
import androidx.core.view.isVisible
import co.dorrotro.R
import co.dorrotro.utils.isNotNullOrEmpty
import app.sysabex.DealLoadRunnable
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DealDiscountFragmentInitOnInventoryAvailableClosure(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Any?> {

/**
 * The receiver must be a DealDiscountFragment, otherwise the cast throws.
 */
override fun invoke(noActiveDeals: Boolean) {
    with(receiver as DealDiscountFragment) {
        dealBinding.recyclerView.isVisible = !noActiveDeals
        dealBinding.stripRoot.isVisible = !noActiveDeals
        if (!noActiveDeals) {
            dealBinding.noActiveDealsTv.visibility = View.GONE
        } else {
            dealBinding.noActiveDealsTv.visibility = View.VISIBLE
        }

        // The back button is shown for a deal id, a launch from the menu or a visible nav bar, and
        // clicking it calls shutdown.
        if (dealId.isNotNullOrEmpty() || isFromMenu || showNavBar) {
            dealBinding.backButton.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    shutdown()
                }
            }
        } else {
            dealBinding.backButton.isVisible = false
        }
        // Checks run in order. If the middle branch matches while deal is null, for example
        // finishOnComplete is true and deal is null, the title keeps its previous text.
        if (dealId.isNotNullOrEmpty() || isFromMenu) {
            dealBinding.titleText.setText(R.string.deal_and_discounts)
        } else if (finishOnComplete || useDealModel || showNavBar || deal != null) {
            val dealModel = deal
            if (dealModel != null) dealBinding.titleText.text = dealModel.label
        } else {
            dealBinding.titleText.setText(R.string.discounts)
        }
        adjustBottomMargin(false)
        // The deal is loaded only when useDealModel is false, the deal is non-null and active
        // deals exist. If worker is null, ?. skips the call.
        if (!useDealModel) {
            val dealModel = deal
            if (dealModel != null && !noActiveDeals) {
                dealBinding.strip.run {
                    dealAdapter.run {
                        // Loads the current deal through the handler's background worker
                        val tabHandler = dealBinding.strip
                        tabHandler.worker?.executeInBackground(
                            DealLoadRunnable(
                                0,
                                tabHandler, dealModel

                            )
                        )
                    }
                }
            }
        }

    }
}
}
