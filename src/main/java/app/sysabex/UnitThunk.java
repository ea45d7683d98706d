/*
 * No-argument Kotlin function that does nothing and returns Unit.
 */
package app.sysabex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitThunk implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
