package co.dorrotro.pojos.services

import java.io.Serializable

/** A saved card, as `addCreditCard` answers it. */
class CreditCardBean : Serializable {
    /**
     * Every field is null until Gson fills it from the addCreditCard answer.
     */
    var uid: String? = null
    var cardNumber: String? = null
    var cardType: String? = null
    var paymentGateway: String? = null
    var paymentCurrency: String? = null
}
