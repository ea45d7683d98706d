/*
 * Handles a click in one of two modes: mode 0 saves the clicked Country and passes it to a
 * CountryChangeListener, and any other mode treats target as a one-shot flag.
 */
package co.dorrotro.utils

import app.callbacks.CountryChangeListener
import co.dorrotro.pojos.Country
import kotlin.jvm.internal.Ref

class CountryClickHandler(private val target: Any?, private val mode: Int) :
    (Any?) -> Any? {
    override fun invoke(clickedCountry: Any?): Any? {
        if (mode == 0) {
            val special = CountryManager.SPECIAL_COUNTRIES

            CountryManager.SelectedCountryHelper.saveSelectedCountry(clickedCountry as Country)
            (target as CountryChangeListener).accept(clickedCountry)

            return Unit
        } else {
            // Only the first null click while the flag is clear sets it and returns false; every
            // later call returns true.
            val result = target as Ref.BooleanRef
            if (!result.element && clickedCountry == null) {
                result.element = true
                return false
            }
            return true
        }
    }
}
