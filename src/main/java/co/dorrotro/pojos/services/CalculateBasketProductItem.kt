package co.dorrotro.pojos.services

/**
 * discountedPrice defaults to null; only id and label can change after construction.
 */
data class CalculateBasketProductItem(
    /**
     * product id.
     */
    var id: String,
    /**
     * product label.
     */
    var label: String,
    val quantity: Int,
    /**
     * price of product.
     */
    val price: Double,
    val totalPrice: Double,
    /**
     * price after applied discount.
     */
    val discountedPrice: Double? = null
)
