package co.dorrotro.pojos

/**
 * Currency type
 */
enum class SurchargeCurrencyType {
    /**
     * Base currency
     */
    BASE,

    /**
     * Quote currency
     */
    QUOTE
}
