/*
 * Single-argument callback that ignores its Integer value and asks the held HomeFragment to update
 * its delivery time.
 */
package co.dorrotro.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeRefreshAction implements Function1 {
    public final HomeFragment fragment;

    public HomeRefreshAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        androidx.lifecycle.MutableLiveData<Boolean> mutableLiveData = HomeFragment.stateLiveData;
        this.fragment.updateDeliveryTime();
        return Unit.INSTANCE;
    }
}
