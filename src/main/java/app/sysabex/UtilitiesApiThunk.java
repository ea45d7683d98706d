/*
 * Picked by kind, it either answers a DealDiscountCallback with true, which that callback forwards
 * on as false, or passes a Utilities.Payload to Api.handlePayload and returns that result.
 */
package app.sysabex;

import co.dorrotro.api.Api;
import co.dorrotro.utils.Utilities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UtilitiesApiThunk implements Function0 {

    public final int kind;

    public final Object target;

    public UtilitiesApiThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                ((DealDiscountCallback) target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return Api.handlePayload((Utilities.Payload) target);
        }
    }
}
