package app.callbacks

import co.dorrotro.activities.BaseActivity
import co.dorrotro.pojos.Country
import co.dorrotro.ui.model.EventManager
import co.dorrotro.utils.CountryManager

/** A country was chosen on the splash screen: it is shown and the app's settings are checked again for it. */
class CredibilityErrorCallback(private val activity: BaseActivity, private val countryManager: CountryManager) : DialogSelectionCallback {
    override fun accept(country: Country) {
        activity.updateCountryView(countryManager, country)
        // The country is shown first, then checked again for the newly chosen one.
        activity.checkCredibility(EventManager.CheckCredibility(false))
    }
}
