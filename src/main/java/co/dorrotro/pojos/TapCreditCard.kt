/*
 * Mutable card record in which every field is a nullable String.
 */
package co.dorrotro.pojos

data class TapCreditCard(
    var id: String?,
    var name: String?,
    var brandName: String?,
    var cardBin: String?,
    var expiryMonth: String?,
    var expiryYear: String?
)
