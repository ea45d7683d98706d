/*
 * Holds one additive label, which defaults to an empty string when omitted.
 */
package co.dorrotro.pojos

data class ProductAdditives(val label: String = "")
