/*
 * A Function0 that tells the shared EventManager instance to consume its deferred link and returns
 * Unit; it keeps no state.
 */
package co.dorrotro;

import co.dorrotro.ui.model.EventManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsumeDeferredLinkAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventManager.Companion.getInstance().consumeDifferedLink();
        return Unit.INSTANCE;
    }
}
