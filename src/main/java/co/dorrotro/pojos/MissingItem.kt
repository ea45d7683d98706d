package co.dorrotro.pojos

import java.io.Serializable

/** A product of an order or of the cart that the store can no longer supply in full. */
data class MissingItem(
    val id: String?,
    val label: String?,
    val imageUrl: String?,
    /** How many are still available (0: none). */
    val remainingQuantity: Int
) : Serializable
