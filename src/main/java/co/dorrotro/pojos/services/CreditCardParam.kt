/*
 * Holds a card's details in nullable fields: the no-argument constructor leaves all of them null,
 * while the four-argument one sets only uid, email, payment gateway and currency, leaving number,
 * expiry, cvv and token null.
 */
package co.dorrotro.pojos.services

import java.io.Serializable

/** A card to add (`addCreditCard`), or the saved card a payment uses. */
class CreditCardParam() : Serializable {
    var uid: String? = null
    var name: String? = null
    var email: String? = null
    var cardNumber: String? = null
    var expiryMonth: Int? = null
    var expiryYear: Int? = null
    var cvv: String? = null
    var token: String? = null
    var paymentGateway: String? = null
    var paymentCurrency: String? = null

    constructor(uid: String?, email: String?, paymentGateway: String?, paymentCurrency: String?) : this() {
        this.uid = uid
        this.email = email
        this.paymentGateway = paymentGateway
        this.paymentCurrency = paymentCurrency
    }
}
