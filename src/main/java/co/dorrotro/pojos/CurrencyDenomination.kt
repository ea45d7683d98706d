/*
 * Holds a currency's optional title and symbol with its list of denomination strings.
 */
package co.dorrotro.pojos

data class CurrencyDenomination (
    val title: String? = null,
    val data: List<String> = listOf(),
    val symbol: String? = null
)
