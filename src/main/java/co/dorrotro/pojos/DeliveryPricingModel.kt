/*
 * Names a delivery pricing type and its optional distance-based pricing settings.
 */
package co.dorrotro.pojos

class DeliveryPricingModel {
    val distancePricingModel: DistancePricingModel? = null
    val pricingType: String? = null
}
