/*
 * A two-way action chosen by kind. Kind 0 treats target as MainActivity and returns a new
 * InstallStateListener for it rather than Unit. Any other kind treats target as an
 * OrderDetailsFragment, triggers its repeat-order click handler and returns Unit.
 */
package co.dorrotro;

import co.dorrotro.fragments.OrderDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingMainAction implements Function0 {
    // Selects the action: 0 creates the install state listener, anything else acts on the fragment
    public final int kind;
    public final Object target;

    public DispatchingMainAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        Object result;
        switch(kind) {
            case 0:
                result = new InstallStateListener((MainActivity)target);
                break;
            default:
                ((OrderDetailsFragment)target).onRepeatOrderClicked();
                result = Unit.INSTANCE;
        }

        return result;
    }
}
