/*
 * Restores the country that a CountryChangeHandler held before a change. The previous country is
 * saved as the selected one, and then the country change is applied across the app. Only the
 * receiver argument is kept.
 */
package co.dorrotro.fragments

import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeFragmentCountryChangeHandlerHandleCountryChangeEventClosure2 (arity: Int, private val receiver: Any, javaClass: Class<*>, name: String, mtSpec2: String, flag: Int) : () -> Unit {

    override public fun invoke(){
        val countryChangeHandler = receiver as HomeFragment.CountryChangeHandler

        CountryManager.SelectedCountryHelper.saveSelectedCountry(countryChangeHandler.previousCountry)

        Utilities.applyCountryChange()
    }


}
