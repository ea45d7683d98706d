/*
 * Wraps a list of DiscountModelState entries, with data-class value equality.
 */
package co.dorrotro.pojos

import co.dorrotro.dealdiscounts.DiscountModelState

data class CartDealBean(var items: List<DiscountModelState>) {
}
