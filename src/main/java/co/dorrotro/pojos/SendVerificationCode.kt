/*
 * Holds message, description and data strings, all mutable and non-null.
 */
package co.dorrotro.pojos

data class SendVerificationCode(
    var message: String,
    var description: String,
    var data: String
)
