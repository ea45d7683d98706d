/*
 * No-argument function that, when run, reports false to the wrapped one-argument callback and then
 * returns Unit.
 */
package co.dorrotro.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FalseCallbackFunction implements Function0 {
    public final Function1 callback;

    public FalseCallbackFunction(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
