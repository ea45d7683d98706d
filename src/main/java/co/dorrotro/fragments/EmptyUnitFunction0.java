/*
 * No-argument function that does nothing and returns Unit, for places that require a callback.
 */
package co.dorrotro.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitFunction0 implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
