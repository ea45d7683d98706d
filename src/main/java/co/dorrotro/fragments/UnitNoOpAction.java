/*
 * No-argument callback that does nothing and returns Unit, for places that require a Function0.
 */
package co.dorrotro.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitNoOpAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
