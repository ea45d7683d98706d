/*
 * Holds optional distance-based delivery pricing values, each read-only and defaulting to null.
 */
package co.dorrotro.pojos

class DistancePricingModel {
    val baseMaxDistance: Int? = null
    val basePrice: Int? = null
    val isSurgeEnabled: Boolean? = null
    val maxAllowedSurge: Int? = null
    val pricePerExtraKm: Int? = null
    val pricingDescription: String? = null
    val surgeFactor: Int? = null
}
