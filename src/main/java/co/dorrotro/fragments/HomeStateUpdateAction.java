/*
 * No-argument callback that captures a home UI state and a HomeFragment; when invoked, it passes
 * the state's location-required flag to showLocationDialog for that fragment.
 */
package co.dorrotro.fragments;

import giftgame.GiftGameState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeStateUpdateAction implements Function0 {
    public final GiftGameState.HomeUiState state;
    public final HomeFragment fragment;

    public HomeStateUpdateAction(GiftGameState.HomeUiState homeUiState, HomeFragment homeFragment) {
        this.state = homeUiState;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.MutableLiveData<Boolean> mutableLiveData = HomeFragment.stateLiveData;
        // The flag is read from the captured state when the action runs, not when the action is
        // built.
        HomeFragment.Companion.showLocationDialog(this.fragment, this.state.getLocationRequired());
        return Unit.INSTANCE;
    }
}
