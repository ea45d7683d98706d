/*
 * Response holding the redirect URL and the nonce returned with it.
 */
package co.dorrotro.pojos

data class GetRedirectUrlResponse(val nonce: String, val url: String)
