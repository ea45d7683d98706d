/*
 * Response holding optional checkout URL data and a message, both null until filled.
 */
package co.dorrotro.pojos

class GeneratePaymentUrlResponse {
    var data: CheckoutUrlData? = null
    var message: String? = null
}
