package currency

/** Answer of the exchange-rate request of [CurrencyRates.requestRates]: the new rate is published, or the failure. */
class ExchangeRateCallback : (ExchangeResponse?) -> Unit {
    override fun invoke(response: ExchangeResponse?) {
        // Cleared first, so a new request can start whatever this answer holds.
        CurrencyRates.fetching.set(false)
        // A rate missing at any level of the answer counts as a failure.
        val rate = response?.data?.exchangeRate
        if (rate != null) {
            CurrencyRates.rate = rate
        } else {
            CurrencyRates.rateData.postValue(null to false)
        }
    }
}
