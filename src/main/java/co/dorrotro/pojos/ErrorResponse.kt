/*
 * Error payload whose four string fields default to empty strings.
 */
package co.dorrotro.pojos

data class ErrorResponse(
    val timestamp: String = "",
    val status: String = "",
    val message: String = "",
    val description: String = ""
)
