/*
 * Applies a country choice to the activity's country view and sets up interstitial ads only for a
 * non-null country. It then shows or hides the content according to hideContent.
 */
package app.callbacks

import co.dorrotro.activities.BaseActivity
import co.dorrotro.pojos.Country
import co.dorrotro.utils.CountryManager as CountryCallback
import app.home.InterstitialAds

class CountrySelectedCallback(val activity: BaseActivity, val callback: CountryCallback, val hideContent: Boolean) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val country: Country? = p1 as Country?

        activity.updateCountryView(callback, country)
        if (country != null) {
            InterstitialAds.initialize(activity)
            InterstitialAds.attach(activity)
        }

        activity.binding.content.visibility = if (hideContent) 4 else 0
        if (hideContent) {
            // Hiding the content also requests a credibility check, passing false.
            activity.checkCredibility(co.dorrotro.ui.model.EventManager.CheckCredibility(false))
        }

        return Unit
    }
}
