/*
 * Pairs an optional label with a mutable optional id for a deal discount.
 */
package co.dorrotro.pojos

data class DealDiscountModel(
    var id: String? = null,
    val label: String? = null
)
