/*
 * Keeps only the countries listed in CountryManager.SPECIAL_COUNTRIES and hands the kept list to
 * the consumer through the manager's runOnThread.
 */
package co.dorrotro.utils

import co.dorrotro.pojos.Country
import consumers.ResultConsumer

class CountryFilterCallback(private val manager: CountryManager, private val consumer: ResultConsumer<List<Country>>) :
    (List<Country>) -> Unit {
    override fun invoke(countriesList: List<Country>) {
        val filtered = mutableListOf<Country>()

        for (country in countriesList) {
            // This is an exact, case-sensitive match on either name, so a country named "Lebanon"
            // with niceName "LEBANON" is kept through its niceName.
            val isTargetCountry = CountryManager.SPECIAL_COUNTRIES.contains(country.name) ||
                    CountryManager.SPECIAL_COUNTRIES.contains(country.niceName)
            if (isTargetCountry) {
                filtered.add(country)
            }
        }

        with(manager) {
            runOnThread(Runnable {
                consumer.accept(filtered)
            }, true)
        }
    }
}
