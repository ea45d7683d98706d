/*
 * Carries pickup and delivery coordinates plus a round-trip flag; every field may be null.
 */
package co.dorrotro.pojos.services

data class DynamicDeliveryParam(
    val pickupLat: Double?,
    val pickupLon: Double?,
    val deliveryLat: Double?,
    val deliveryLon: Double?,
    val isRoundTrip: Boolean?
)
