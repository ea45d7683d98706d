/*
 * Serializable promo code entry with an optional description and optional minimum and maximum
 * basket amounts.
 */
package co.dorrotro.noknokwingifts

import java.io.Serializable

data class GiftItem(
    var id: String? = null,
    var code: String? = null,
    val description: String? = null,
    val minBasketAmount: Double? = null,
    val maxBasketAmount: Double? = null
) : Serializable
