/*
 * Holds an optional primary and secondary Currency, both null until set.
 */
package co.dorrotro.pojos

import co.dorrotro.dualCurrency.Currency

class AvailableCurrencies {

    var primaryCurrency: Currency? = null
    var secondaryCurrency: Currency? = null

}
