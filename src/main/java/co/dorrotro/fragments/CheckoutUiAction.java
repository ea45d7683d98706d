/*
 * No-argument callback that posts a CheckoutDelayedRunnable for the held CheckoutFragment onto the
 * main thread of its hosting MainActivity.
 */
package co.dorrotro.fragments;

import co.dorrotro.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckoutUiAction implements Function0 {
    public final CheckoutFragment fragment;

    public CheckoutUiAction(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CheckoutFragment checkoutFragment = this.fragment;
        MainActivity mainActivity = (MainActivity) checkoutFragment.getActivity();
        // When the fragment is detached, getActivity returns null and nothing is scheduled.
        if (mainActivity != null) {
            mainActivity.runOnUiThread(new CheckoutDelayedRunnable(checkoutFragment));
        }
        return Unit.INSTANCE;
    }
}
