/*
 * No-argument action picked by type: type 0 does nothing, and any other type hides the global
 * progress indicator; both return Unit.
 */
package co.dorrotro.fragments;

import co.dorrotro.utils.Utilities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitOrUtilityFunction implements Function0 {
    public final int type;

    public UnitOrUtilityFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            default:
                Utilities.hideProgress();
                return Unit.INSTANCE;
        }
    }
}
