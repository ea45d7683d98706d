/*
 * Holds one allergen label, which must always be passed in because it has no default.
 */
package co.dorrotro.pojos

data class ProductAllergens(val label: String)
