/*
 * Finds the country whose ISO code equals the resolved code, ignoring case, and passes it to the
 * CountryResolveCallback, or passes null when none matches.
 */
package co.dorrotro.utils

import co.dorrotro.pojos.Country
import consumers.ResultConsumer
import kotlin.jvm.internal.Ref

class IsoCountryMatcher(private val handler: CountryResolveCallback, private val iso: Ref.ObjectRef<String>) :
    ResultConsumer<List<Country>> {
    override fun accept(availableCountriesList: List<Country>) {
        val selected = ArrayList<Country>()

        for (country in availableCountriesList) {
            val iso2 = country.iso
            // The shared Ref is read when the list is delivered; "lb" matches "LB", and when
            // several countries match, the first in list order is passed on.
            val isoIgnoreCase = iso2.equals(iso.element, true)
            if (isoIgnoreCase) {
                selected.add(country)
            }
        }

        if (selected.isEmpty()) {
            handler.invoke(null)
        } else {
            handler.invoke(selected[0])
        }
    }
}
