package co.dorrotro.pojos

import java.io.Serializable

/** A country the app operates in (assets/countries.json, the selected country in the preferences). */
data class Country(
    val name: String? = null,
    val iso: String? = null,
    /** The country's name as commonly written ("Lebanon"), beside the upper-case [name]. */
    val niceName: String? = null
) : Serializable {
    /** As a row of the country list: the name as commonly written. */
    override fun toString(): String = niceName ?: name.orEmpty()
}
