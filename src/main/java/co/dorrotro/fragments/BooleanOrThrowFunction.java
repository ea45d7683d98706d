/*
 * Boolean callback picked by a type code: type 0 unboxes the argument and returns Unit, while
 * every other type rejects each call.
 */
package co.dorrotro.fragments;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanOrThrowFunction implements Function1 {
    public final int type;

    public BooleanOrThrowFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((Boolean) obj).booleanValue();
                MutableLiveData<Boolean> liveData = HomeFragment.stateLiveData;
                return Unit.INSTANCE;
            default:
                // A non-zero type throws IllegalStateException carrying the argument as text, such
                // as "true" or "null", because String.valueOf accepts null.
                throw new IllegalStateException(String.valueOf(obj));
        }
    }
}
