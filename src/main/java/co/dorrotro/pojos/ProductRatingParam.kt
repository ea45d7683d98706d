/*
 * Carries a product rating with a label and comment; rating defaults to 1.0, and comments must be
 * passed even when null.
 */
package co.dorrotro.pojos

data class ProductRatingParam(
    val productId: String,
    var label: String,
    var rating: Double = 1.0,
    var comments: String?
)
