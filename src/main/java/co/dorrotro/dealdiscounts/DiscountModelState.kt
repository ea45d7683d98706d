/*
 * Serializable, mutable snapshot of a deal's selection state: the trigger and discounted cart
 * items, dialog and scroll flags, and counts. The data class compares and copies it by all nine
 * properties.
 */
package co.dorrotro.dealdiscounts

import co.dorrotro.pojos.CartBean
import java.io.Serializable

data class DiscountModelState(
    var dealId: String,
    var selectedTriggerProducts: List<CartBean.CartItemBean>?,
    var discountedProducts: List<CartBean.CartItemBean>?,
    var dealShownFromScrolling: Boolean,
    var showDiscountedItemDialogButton: Boolean,
    var uuid: String?,
    var discountedProductsForMinimumPricedDeal: List<CartBean.CartItemBean>?,
    var bundleSelectedCount: Int,
    var totalDealsAddedToCart: Int,
) :Serializable
