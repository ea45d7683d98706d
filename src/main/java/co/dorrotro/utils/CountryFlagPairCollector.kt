/*
 * Pairs each country with its flag drawable and passes the accumulated list to the callback.
 */
package co.dorrotro.utils

import co.dorrotro.pojos.Country
import consumers.ResultConsumer

class CountryFlagPairCollector(private val callback: Function1<ArrayList<Pair<Country, Int>>, Unit>,
                               private val result: ArrayList<Pair<Country, Int>>,
                               private val manager: CountryManager) : ResultConsumer<List<Country>> {
    override fun accept(availableCountriesList: List<Country>) {
        for (country in availableCountriesList) {
            val flagResource = CountryManager.flagResourceFor(country)
            val pair = Pair(country, flagResource)
            // Appends to the list given at construction, so a second accept call adds to the
            // earlier pairs instead of replacing them; countries without a flag are paired with 0.
            result.add(pair)
        }
        callback.invoke(result)
    }
}
