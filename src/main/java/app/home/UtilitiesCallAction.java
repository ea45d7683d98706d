/*
 * Zero-argument Kotlin function that calls Utilities.handleAction once per invocation and returns
 * Unit.
 */
package app.home;

import co.dorrotro.utils.Utilities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UtilitiesCallAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Utilities.handleAction();
        return Unit.INSTANCE;
    }
}
