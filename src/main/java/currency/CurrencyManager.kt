package currency

/** Takes the exchange rate and the dual-currency switch that the server's answers carry. */
object CurrencyManager {
    @Volatile
    var dualCurrencyEnabled: Boolean = false
        private set

    /** Publishes [rate] (local currency per US dollar) through [CurrencyRates]. */
    @JvmStatic
    fun setExchangeRate(rate: Double?) {
        // Null, zero or negative rates are ignored, and the last good rate stays.
        if (rate != null && rate > 0.0) CurrencyRates.rate = rate
    }

    @JvmStatic
    fun setDualCurrencyEnabled(enabled: Boolean?) {
        // A null value counts as off.
        dualCurrencyEnabled = enabled == true
    }
}
