/*
 * Applies a basket calculation response to the checkout screen, showing the price information only
 * when there is a description.
 */
package co.dorrotro.fragments

import android.view.View
import co.dorrotro.pojos.services.CalculateBasketResponseBean
import strings.StringUtils as StringUtils2
class PriceInfoUpdater(private val fragment: CheckoutFragment, private val response: CalculateBasketResponseBean) : Function0<Unit> {
    override fun invoke() {
        val pricingDescription = response.pricingDescription
            fragment.binding.priceInformation.visibility =
                if (StringUtils2.isBlank(pricingDescription))
                    // GONE rather than INVISIBLE, so the hidden view takes no layout space.
                    View.GONE
                else
                    View.VISIBLE
        // The description is stored even when it is blank.
        fragment.orderNonce = pricingDescription

    }
}
