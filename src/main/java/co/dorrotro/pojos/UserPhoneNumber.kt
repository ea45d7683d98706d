/*
 * Wraps one immutable, non-null phone number string.
 */
package co.dorrotro.pojos

data class UserPhoneNumber(
    val phoneNumber: String
)
