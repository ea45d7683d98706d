/*
 * Boolean callback whose branch is picked by the type code given at construction. Both branches
 * only unbox the argument and return Unit, so a null argument throws NullPointerException before
 * the switch is reached.
 */
package co.dorrotro.fragments;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanFlagFunction implements Function1 {
    public final int type;

    public BooleanFlagFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return Unit.INSTANCE;
            default:
                MutableLiveData<Boolean> liveData = HomeFragment.stateLiveData;
                return Unit.INSTANCE;
        }
    }
}
