/*
 * Pairs a product reference id with a non-null eligibility flag.
 */
package co.dorrotro.pojos.pmiregisteruser

data class EligibilityData(
    val productRefId: String,
    val eligibility: Boolean
)
