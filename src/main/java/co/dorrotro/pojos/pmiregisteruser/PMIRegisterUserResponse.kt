/*
 * Maps string keys to eligibility entries, with optional message and description texts.
 */
package co.dorrotro.pojos.pmiregisteruser

data class PMIRegisterUserResponse(
    val data: Map<String, EligibilityData>,
    val message: String?,
    val description: String?
)
