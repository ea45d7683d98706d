package co.dorrotro.pojos

/** Body of `public/authenticate` checking a phone verification code. */
data class PhoneAuthVerify(
    val e164: String,
    val verificationCode: String?,
    val pushToken: String? = null,
    val os: String = "android",
    val authProvider: String = "phone",
    val appIdentifier: String? = null
)
