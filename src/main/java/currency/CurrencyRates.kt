/*
 * Holds the app-wide LBP-per-USD rate and publishes it to observers through a LiveData of
 * (response, flag) pairs. Setting rate wraps the value in an ExchangeResponse and posts it with
 * the flag true. requestRates either starts a single network fetch or posts (null, false), and
 * reset clears the fetch flag and the published value. Observers subscribe through observeRates,
 * tied to a lifecycle owner.
 */
package currency

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import co.dorrotro.api.Api
import co.dorrotro.dualCurrency.BaseCurrency
import java.util.concurrent.atomic.AtomicBoolean

object CurrencyRates {

    /**
     * Prevents overlapping fetches: requestRates starts a fetch only while this is false, and
     * reset sets it back to false.
     */
    val fetching = AtomicBoolean(false)
    private var generation: Int = 0

    /**
     * The value is LBP for one USD, and the accessors are synchronized. Every set posts a new
     * response, so assigning an equal value still notifies observers.
     */
    var rate = 89700.0
        @Synchronized get
        @Synchronized set(value) {
            field = value
            rateData.postValue(buildResponse(value) to true)
        }

    fun buildResponse(value: Double) : ExchangeResponse{
        val response = ExchangeResponse(
            data = ExchangeData(
                exchangeRate = value,
                baseCurrency = BaseCurrency(
                    name = "Lebanese Pound",
                    iso = "LBP",
                    exchangeRate = value,
                    symbol = "L.L.",
                    hideDecimals = false,
                ),
                quoteCurrency = QuoteCurrency(
                    name = "US Dollar",
                    iso = "USD",
                    exchangeRate = 1.0,
                    symbol = "$",
                    hideDecimals = false
                )
            )
        )
        return response
    }


    val rateData = MutableLiveData<Pair<ExchangeResponse?, Boolean >>()
    /**
     * True only for "LBP" in any letter case; null or empty input gives false.
     */
    fun isLebanesePound(currency: String?): Boolean {
        val stringUtilities = co.dorrotro.utils.CommonUtils

        if (stringUtilities.isNotNullOrEmpty(currency)) {
            val isLebanesePound=currency?.let {
                it.equals("LBP", ignoreCase = true)
            }
            if (isLebanesePound==true){
                return true
            }
        }else{
            return false
        }
        return  false
    }

    /**
     * True for "USD" in any letter case or for exactly "$"; null or empty input gives false.
     */
    fun isUsDollar(currency: String?): Boolean {
        val stringUtilities = co.dorrotro.utils.CommonUtils

        if (stringUtilities.isNotNullOrEmpty(currency)) {
            val isLebanesePound=currency?.let {
                currency.equals("USD", ignoreCase = true) || currency.equals("$", ignoreCase = false)
            }
            if (isLebanesePound==true){
                return true
            }
        }else{
            return false
        }
        return  false
    }

    fun reset() = synchronized(this) {
        fetching.set(false)
        generation = 0
        // setValue is allowed only on the main thread and throws IllegalStateException on any
        // other thread. The exception is caught, so a reset off the main thread keeps the last
        // published value.
        try { rateData.value = null to false } catch (e: Throwable) {
            // ignored
        }
    }

    fun requestRates(fetch: Boolean) {
          synchronized(this) {
            if (fetch) {
                // While a fetch is in progress, further requests with fetch true do nothing.
                if (!fetching.get()) {
                    fetching.set(true)

                        Api.getInstance().fetchExchangeRate(ExchangeRateCallback())

                }
            } else {
                rateData.postValue(null to false)
            }
        }
    }

    fun observeRates(owner: LifecycleOwner, block: (Pair<ExchangeResponse?, Boolean >) -> Unit) = synchronized(this) {
        rateData.observe(owner, RatesObserver(block))
    }

    class RatesObserver(
        private val block: (Pair<ExchangeResponse? , Boolean >) -> Unit
    ) : Observer<Pair<ExchangeResponse? , Boolean >> {
        override fun onChanged(data:Pair<ExchangeResponse? , Boolean >) = block(data)
    }
}
