/*
 * Holds a nullable brand name and count, plus a mutable selection flag.
 */
package co.dorrotro.pojos.search

/**
 * isSelected starts false and, being a constructor property, counts in equals and hashCode.
 */
data class BrandModel(
    val brand: String?,
    val count: Int?,
    var isSelected:Boolean =false
)
