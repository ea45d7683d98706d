/*
 * Runs with the country the user picked. A different name clears currency rates, categories and
 * brands, records the change and closes settings. The same name only shows a toast.
 */
package app.callbacks

import co.dorrotro.activities.SettingsActivity
import co.dorrotro.pojos.Country
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities
import currency.CurrencyRates

class CountryChangeListener(
    val country: Country?,
    val settingsActivity: SettingsActivity
) : androidx.core.util.Consumer<Any?> {

    override fun accept(result: Any?) {
        val newCountry = result as Country?

        if (country?.name != newCountry?.name) {
            CurrencyRates.reset()
            val model = settingsActivity.servicesModel
            model.categories.clear()
            model.brand.clear()

            CountryManager.SelectedCountryHelper.recordCountryChange(true, country, newCountry)
            settingsActivity.finish()
        } else {
            Utilities.showToast(settingsActivity.getString(2132017235) + ' ' + newCountry?.name)
        }
    }
}
