package co.dorrotro.pojos

/** Body of `public/authenticate` when signing in with a phone verification code. */
data class ActivateUsingAuth(
    val e164: String,
    val pushToken: String?,
    val verificationCode: String?,
    val os: String = "android",
    val authProvider: String = "phone",
    val appIdentifier: String? = null
)
