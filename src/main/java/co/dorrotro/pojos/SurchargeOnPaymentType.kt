package co.dorrotro.pojos

/**
 * Payment type
 */
enum class SurchargeOnPaymentType {
    /**
     * Payment via POS terminal
     */
    POS,

    /**
     * Payment via Credit card
     */
    CREDIT
}
