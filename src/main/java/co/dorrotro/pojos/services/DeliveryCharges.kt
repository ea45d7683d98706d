/*
 * Holds a delivery's actual price and a discounted price, which may be null.
 */
package co.dorrotro.pojos.services

data class DeliveryCharges(
    var actualPrice: Double,
    var discountedPrice: Double?
)
