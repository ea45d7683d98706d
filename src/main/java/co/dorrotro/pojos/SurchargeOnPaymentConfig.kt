package co.dorrotro.pojos

/**
 * Surcharge-on-payment configuration.
 *
 * @property pos Surcharge-on-payment amount which will apply for POS
 *                terminals payments
 * @property credit Surcharge-on-payment amount which will apply for
 *                  payment by credit-card
 */
data class SurchargeOnPaymentConfig(
    var pos: BaseQuoteWrapper? = null,
    var credit: BaseQuoteWrapper? = null
) {
    /**
     * Resets base and quote amounts to zero for every surcharge that is
     * not enabled.
     */
    fun normalize(): SurchargeOnPaymentConfig {
        // Changes are made in place. A null pos or credit is skipped. For example, a disabled pos
        // with base 5 and quote 7 becomes 0 and 0, while an enabled one is left unchanged.
        pos?.apply {
            if (!isEnabled) {
                base = 0
                quote = 0
            }
        }
        credit?.apply {
            if (!isEnabled) {
                base = 0
                quote = 0
            }
        }
        // This returns the same instance, not a copy, so callers holding it already see the reset
        // values.
        return this
    }
}
