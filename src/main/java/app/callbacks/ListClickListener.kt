/*
 * On click, asks the country manager to fetch countries for the activity. The fetched countries go
 * to a collector built on a new empty list, which feeds a country dialog presenter given false and
 * an error callback for the same activity and manager.
 */
package app.callbacks

import android.view.View
import co.dorrotro.activities.BaseActivity
import co.dorrotro.utils.CountryDialogPresenter
import co.dorrotro.utils.CountryFlagPairCollector
import co.dorrotro.utils.CountryManager

class ListClickListener(val activity: BaseActivity, val countryManager: CountryManager) : View.OnClickListener {

    override fun onClick(v: View?) {
        countryManager.fetchCountries(
            activity,
            CountryFlagPairCollector(CountryDialogPresenter(
                countryManager,
                activity,
                false,
                CredibilityErrorCallback(activity, countryManager)
            ), ArrayList(), countryManager))
    }
}
