package co.dorrotro.utils

import co.dorrotro.fragments.HomeFragment

/** Hands a change of the selected country to the home screen's handler. */
class CountryChangeCallback(private val handler: HomeFragment.CountryChangeHandler) :
    (CountryManager.SelectedCountryHelper.CountryChangeEventData?) -> Unit {
    override fun invoke(data: CountryManager.SelectedCountryHelper.CountryChangeEventData?) {
        // A null event is dropped, so the handler only sees real changes.
        handler.handleCountryChangeEvent(data ?: return)
    }
}
