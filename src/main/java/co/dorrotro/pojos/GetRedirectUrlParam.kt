/*
 * Request parameters for a redirect URL: a token and an amount.
 */
package co.dorrotro.pojos

data class GetRedirectUrlParam(
    val token: String, val amount: Double)
