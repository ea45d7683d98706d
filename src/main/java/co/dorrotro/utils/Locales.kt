package co.dorrotro.utils

/** Locale rules of the selected country. */
object Locales {
    /** Amounts are shown with the plain dollar sign (Lebanon prices in US dollars) rather than the store's currency code. */
    @JvmStatic
    fun usesDefaultSymbol(): Boolean = CountryManager.SelectedCountryHelper.isLebanon()
}
