/*
 * Callback that only unboxes its Boolean argument and returns Unit; a null argument throws at the
 * unboxing.
 */
package co.dorrotro.fragments;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSkipCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        MutableLiveData<Boolean> liveData = HomeFragment.stateLiveData;
        return Unit.INSTANCE;
    }
}
