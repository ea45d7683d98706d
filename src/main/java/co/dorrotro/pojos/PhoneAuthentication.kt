/*
 * Carries a phone number with optional push-token, captcha, OS and IP fields; omitted push fields
 * default to empty strings.
 */
package co.dorrotro.pojos

data class PhoneAuthentication(
    val phoneNumber: String,
    val operationUid: String = "eee",
    val pushToken: String? = "",
    val pushTokenProjectId: String? = "",
    val googleCaptchaResponseToken: String? = null,
    val os: String? = "android",
    val userIpAddress: String? = null
)
