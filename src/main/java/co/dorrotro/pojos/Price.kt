/*
 * Pairs an amount with its Currency; the amount may be reassigned, but the currency is fixed.
 */
package co.dorrotro.pojos

import co.dorrotro.dualCurrency.Currency

data class Price(var price: Double, val currency: Currency)
