/*
 * Returns Unit and does nothing else, apart from touching TabHandler's companion, which
 * initializes that class if it is not yet loaded.
 */
package app.sysabex;

import co.dorrotro.dealdiscounts.TabHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpThunk implements Function0 {

    @Override
    public final Object invoke() {
        // companion read; the value is unused
        Object companion = TabHandler.Companion;
        return Unit.INSTANCE;
    }
}
