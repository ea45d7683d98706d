/*
 * Boolean callback that refreshes the profile fragment's notification indicators whatever the
 * result is; the result is unboxed first, so null throws before the refresh.
 */
package co.dorrotro.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionBooleanCallback implements Function1 {
    public final ProfileFragment fragment;

    public SelectionBooleanCallback(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.fragment.updateNotificationIndicators();
        return Unit.INSTANCE;
    }
}
