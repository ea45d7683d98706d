/*
 * Runs one of two actions by kind. Kind 0 closes the target payment gateway activity; any other
 * kind invokes the target as a NavigationAction. Both return Unit, and a target of the wrong type
 * for its kind throws ClassCastException.
 */
package co.dorrotro;

import app.callbacks.NavigationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishOrInvokeAction implements Function0 {

    // Selects the action: 0 finishes the payment activity, anything else runs the navigation action
    public final int kind;
    public final Object target;

    public FinishOrInvokeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch(kind) {
            case 0:
                ((AreebaPaymentGatewayActivity)target).finish();
                return Unit.INSTANCE;
            default:
                ((NavigationAction)target).invoke();
                return Unit.INSTANCE;
        }
    }
}
