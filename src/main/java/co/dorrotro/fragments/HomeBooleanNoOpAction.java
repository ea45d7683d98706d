/*
 * Single-argument callback that discards its Boolean argument after unboxing it and touching
 * HomeFragment.stateLiveData, returning Unit; null input throws.
 */
package co.dorrotro.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeBooleanNoOpAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        androidx.lifecycle.MutableLiveData<Boolean> mutableLiveData = HomeFragment.stateLiveData;
        return Unit.INSTANCE;
    }
}
