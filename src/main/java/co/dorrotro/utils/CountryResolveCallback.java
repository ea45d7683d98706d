/*
 * Decides which country to hand to a CountrySelectedCallback once a country lookup finishes. A
 * non-null country is saved as the selection and passed on at once. With null, the previously
 * saved selection is used if there is one. Otherwise the full country list is fetched and the
 * result is routed through CountryFlagPairCollector and CountrySelectionDialogInvoker.
 */
package co.dorrotro.utils;

import co.dorrotro.activities.BaseActivity;
import co.dorrotro.pojos.Country;

import java.util.ArrayList;

import app.callbacks.CountrySelectedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountryResolveCallback implements Function1 {

    public final BaseActivity activity;
    public final CountrySelectedCallback callback;
    public final CountryManager owner;

    public CountryResolveCallback(CountrySelectedCallback countrySelectedCallback, BaseActivity baseActivity, CountryManager countryManager) {
        this.callback = countrySelectedCallback;
        this.owner = countryManager;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
       Country country = (Country) obj;
        ArrayList specialCountries = CountryManager.Companion.getSPECIAL_COUNTRIES();
        CountrySelectedCallback countrySelectedCallback = callback;
        if (country != null) {
            // Saving before invoking means anything the callback runs already sees this country as
            // the saved selection.
            CountryManager.SelectedCountryHelper.saveSelectedCountry(country);
            countrySelectedCallback.invoke(country);
        } else {
            Country selectedCountry = CountryManager.SelectedCountryHelper.getSelectedCountry();
            if (selectedCountry == null) {
                CountryManager countryManager = owner;
                BaseActivity baseActivity = activity;
                final CountrySelectionDialogInvoker countrySelectionDialogInvoker = new CountrySelectionDialogInvoker(countrySelectedCallback, baseActivity, countryManager);
                // A new empty list is made for each fetch and filled by the collector; on this
                // path the callback is not invoked directly.
                final ArrayList countries = new ArrayList();
                countryManager.fetchCountries(baseActivity, (consumers.ResultConsumer) new CountryFlagPairCollector(countrySelectionDialogInvoker, countries, countryManager));
            } else {
                countrySelectedCallback.invoke(selectedCountry);
            }
        }
        return Unit.INSTANCE;
    }
}
