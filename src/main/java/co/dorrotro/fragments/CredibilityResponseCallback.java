/*
 * Callback for a credibility response that does not read the response content. It asks the home
 * fragment to fetch services, passing true and a sign-out handler built around the country pair
 * captured at construction.
 */
package co.dorrotro.fragments;

import androidx.lifecycle.MutableLiveData;

import co.dorrotro.pojos.CredibilityResponseBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CredibilityResponseCallback implements Function1 {
    public final HomeFragment fragment;
    public final HomeFragment.CountryPair countryPair;

    public CredibilityResponseCallback(HomeFragment homeFragment, HomeFragment.CountryPair countryPair) {
        this.fragment = homeFragment;
        this.countryPair = countryPair;
    }

    @Override
    public final Object invoke(Object obj) {
        CredibilityResponseBean credibilityResponseBean = (CredibilityResponseBean) obj;
        // A new handler is built for each response, so each fetch gets its own handler bound to
        // the same country pair.
        SignOutHandler signOutHandler = new SignOutHandler(this.countryPair);
        MutableLiveData<Boolean> liveData = HomeFragment.stateLiveData;
        this.fragment.fetchServices(true, signOutHandler);
        return Unit.INSTANCE;
    }
}
