package co.dorrotro.pojos.services

import java.io.Serializable

/** The promo code part of a basket calculation. */
data class PromoCodeParam(
    val lat: Double?,
    val lon: Double?,
    val promoCode: String?,
    val serviceProviderUid: String?,
    val hasDelivery: Boolean?
) : Serializable
