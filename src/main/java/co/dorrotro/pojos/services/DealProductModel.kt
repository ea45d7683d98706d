/*
 * Describes one product in a deal; isLowestPrice stays null unless a value is passed.
 */
package co.dorrotro.pojos.services

data class DealProductModel(
    val id: String,
    val label: String,
    val price: Double,
    val quantity: Int,
    val isLowestPrice: Boolean? = null
)
