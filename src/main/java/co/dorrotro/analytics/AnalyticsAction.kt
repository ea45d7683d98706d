package co.dorrotro.analytics

import co.dorrotro.DialogWithMessageAndButton
import co.dorrotro.R
import co.dorrotro.fragments.BasketFragment
import co.dorrotro.fragments.FragmentCallback

/**
 * An action run once its screen is resumed; [kind] chooses it.
 * 1: the basket reached the value of a discount deal: the user is asked whether to apply the
 * discount (as [co.dorrotro.fragments.DeferredAction2] does for a free-product deal).
 */
class AnalyticsAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Only kind 1 does anything; any other kind is a no-op.
        when (kind) {
            1 -> {
                // For kind 1 the target must be a BasketFragment, or the cast throws.
                val fragment = target as BasketFragment
                DialogWithMessageAndButton(
                    fragment.requireContext(),
                    true,
                    DialogWithMessageAndButton.ButtonType.YES_NO,
                    fragment.getString(R.string.basket_discountPromo),
                    fragment.getString(R.string.yes),
                    fragment.getString(R.string.cancel),
                    FragmentCallback(fragment, 0)
                ).show()
            }
        }
    }
}
