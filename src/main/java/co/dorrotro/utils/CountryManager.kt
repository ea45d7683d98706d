/*
 * Holds country state shared across the app: the two supported country names, a LiveData stream of
 * selection changes, flag lookups and the saved selected country. fetchCountries starts a full
 * country load whose result passes through CountryFilterCallback, so consumers only see the
 * supported countries. SelectedCountryHelper stores the selection as Gson JSON in PreferenceStore
 * under "selectedCountry" and derives country codes and the Lebanon/Ghana checks from that stored
 * value, so each check reads preferences again. The nested adapters let a plain lambda or a
 * CountrySelectedCallback act as a LiveData Observer or a ResultConsumer.
 */
package co.dorrotro.utils

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.callbacks.CountrySelectedCallback
import co.dorrotro.R
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.Country
import com.google.gson.Gson
import consumers.ResultConsumer
import kotlinx.coroutines.launch
import app.home.PreferenceStore

class CountryManager(lifecycle: Lifecycle? = null) : Worker(lifecycle) {
    companion object {
        /**
         * Upper-case names that CountryFilterCallback compares case-sensitively; flagResourceFor
         * maps the same two names to drawables.
         */
        val SPECIAL_COUNTRIES = arrayListOf("LEBANON", "GHANA")
        val defaultEnabled = true

        /**
         * Shared by all CountryManager instances; it holds null until recordCountryChange
         * publishes an event.
         */
        val countryLiveData: MutableLiveData<SelectedCountryHelper.CountryChangeEventData?> =
            MutableLiveData(null)

        // Ghana prices are shown in the local currency (cedi)
        fun usesLocalCurrency(): Boolean = SelectedCountryHelper.isGhana()

        /**
         * A case-insensitive substring test, checked in order: "Republic of Ghana" gives
         * R.drawable.gh, "France" gives 0, and a null or empty name also gives 0.
         */
        @JvmStatic fun flagResourceFor(country: Country): Int {
            val countryName = country.name
            if (countryName.isNullOrEmpty()) return 0
            return when {
                countryName.contains("LEBANON", true) -> R.drawable.lb
                countryName.contains("GHANA", true) -> R.drawable.gh
                else -> 0
            }
        }
    }

    fun fetchCountries(context: Context, consumer: ResultConsumer<List<Country>>) {
        val cb = CountryFilterCallback(this, consumer)

        // The loaded list reaches consumer only after CountryFilterCallback has dropped every
        // country not in SPECIAL_COUNTRIES.
        launch(block = CountryUtilsGetAllCountriesClosure(context, this, false, cb))
    }

    object SelectedCountryHelper {
        // Publishes a country change; missing values are taken from the last event
        fun recordCountryChange(event: Boolean, countryData: Country?, updatedCountry: Country?) {
            // If the last event was (previous A, selected B), recordCountryChange(true, null, C)
            // publishes (A, C). A null previous country falls back to the last event's previous
            // country, not to its selected one.
            var previousCountry = countryData
            if (previousCountry == null) {
                previousCountry = countryLiveData.value?.previousCountry
            }

            var updated = updatedCountry
            if (updated == null) {
                updated = countryLiveData.value?.selectedCountry
            }

            val data = CountryChangeEventData(event, previousCountry, updated)
            // This is LiveData.setValue, so it must be called on the main thread.
            countryLiveData.value = data
        }

        // Returns the code of the selected country ("eee" for Lebanon, "ghana" for Ghana)
        @JvmStatic fun getCountryCode(): String? {
            var value: String? = null

            val country = getSelectedCountry()
            if (country != null) {
                val specialCountryNames = SPECIAL_COUNTRIES
                // "LEBANON" must match in exact case, while the second escaped name is compared
                // ignoring case; a country that matches neither and is not exactly "GHANA", or no
                // selected country at all, yields null.
                if (country.name.equals("LEBANON",
                        false) || country.name.equals("\u0644\u0628\u0646\u0627\u0646", true)) {
                    value = "eee"
                } else {
                    if (country.name.equals(
                            "GHANA",
                            false
                        )
                    ) {
                        value = "ghana"
                    }
                }
            }

            return value
        }

        /**
         * Failures are only printed, so callers get no sign that the selection was not saved.
         */
        @JvmStatic fun saveSelectedCountry(value: Country) {
            try {
                PreferenceStore.getInstance().putAppPreference(Gson().toJson(value), "selectedCountry")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic fun isAddressInCountry(address: AddressObject?, country: Country?): Boolean {
            // An address with no country name is still checked further when it is virtual. Such an
            // address can then match only through the Lebanon branch, because its null name never
            // equals country.name.
            if (address == null || !address.isValidAddress() || (!CommonUtils.isNotNullOrEmpty(
                            address.countryName
                        ) && address.isVirtual != true)
            ) {
                return false
            }
            if (country == null) {
                return false
            }

            val countryName = country.name
            val specialCountryNames = SPECIAL_COUNTRIES
            val additionalIsLebanonTest1 = countryName.equals("\u0644\u0628\u0646\u0627\u0646", true)
            val additionalIsLebanonTest2 = country.name.equals("LEBANON", false)
            val isLebanon1 = additionalIsLebanonTest1 || additionalIsLebanonTest2

            val isLebanon2 = address.isVirtual == true ||
                    address.countryName.equals("LEBANON", true) ||
                    address.countryName == "\u0644\u0628\u0646\u0627\u0646" ||
                    address.countryName == null

            // For country LEBANON, a virtual address with any country name returns true. For
            // country GHANA, the same address returns true only if its name equals Ghana ignoring
            // case.
            if (country.name?.equals(
                    address.countryName,
                    true
                ) == true || (isLebanon1 && isLebanon2)
            ) {
                return true
            }
            return false
        }

        @JvmStatic fun isGhana(): Boolean {
            // This goes through getCountryCode, so it can save the default country as a side
            // effect.
            val codeValue = getCountryCode()

            val ghanaCodeSample = SPECIAL_COUNTRIES
            val isGhana = codeValue == "ghana"
            return isGhana
        }

        @JvmStatic fun isLebanon(): Boolean {
            val codeValue = getCountryCode()
            val lebanonCodeSample = SPECIAL_COUNTRIES
            val isLebanon = codeValue == "eee"
            return isLebanon
        }

        @JvmStatic fun getSelectedCountry(): Country? {
            val store = PreferenceStore.getInstance()
            val json = store.getStringPreference("selectedCountry")
            // Gson returns null for a missing preference, which lets the default below apply.
            val selectedCountry = Gson().fromJson(json, Country::class.java)

            // When nothing is stored and the default applies, LEBANON is saved and returned, so
            // later reads find it stored instead of building it again.
            if (selectedCountry == null && Utilities.shouldApplyDefaultCountry() && defaultEnabled) {
                val selectedLebanon = Country(name = "LEBANON", iso = "LB")
                CountryManager.SelectedCountryHelper.saveSelectedCountry(selectedLebanon)
                return selectedLebanon
            }
            return selectedCountry
        }

        data class CountryChangeEventData(
            val countryChanged: Boolean, val previousCountry: Country?, val selectedCountry: Country?
        )
    }

    /**
     * Lets a lambda act as the Observer for countryLiveData; its return value is dropped.
     */
    class LiveDataObserverAdapter(private val observer: (SelectedCountryHelper.CountryChangeEventData?) -> Any?): Observer<SelectedCountryHelper.CountryChangeEventData?> {
        override fun onChanged(countryChangeEventData: SelectedCountryHelper.CountryChangeEventData?) {
            observer.invoke(countryChangeEventData)
        }
    }

    /**
     * Adapts a CountrySelectedCallback to ResultConsumer so that dialog selections can be
     * delivered through it.
     */
    class CountryConsumerAdapter(
        private val callback: CountrySelectedCallback
    ) : ResultConsumer<Any?> {
        override fun accept(o1: Any?) {
            callback.invoke(o1)
        }
    }
}
