package co.dorrotro.pojos

/** Body of `v1/app/authenticatePayer` (card payer authentication of the Areeba gateway). */
data class AuthenticatePayerRequestBody(
    val orderId: String? = null,
    val transactionId: String? = null,
    val sessionId: String? = null,
    val browserDetails: BrowserDetails? = null
)
