/*
 * A no-argument action whose behaviour is chosen by kind at construction, so one class can stand
 * in for two different lambdas over a single callback field.
 */
package co.dorrotro;

import co.dorrotro.api.Api;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackOrApiAction implements Function0 {
    // Selects the action: 0 reports true to the callback, anything else passes it to the API
    public final int kind;
    public final Function callback;

    public BooleanCallbackOrApiAction(Function callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        Object result;
        switch(kind) {
            case 0:
                // For kind 0 the callback must be a Function1. A null callback is skipped, and
                // Unit is returned either way.
                Function1 resultCallback = (Function1)callback;
                if(resultCallback != null) {
                    resultCallback.invoke(Boolean.TRUE);
                }

                result = Unit.INSTANCE;
                break;
            default:
                // Any other kind casts the callback to Function0 and returns whatever
                // Api.runCallback returns, not Unit.
                result = Api.runCallback((Function0)callback);
        }

        return result;
    }
}
