/*
 * Runnable that refreshes the checkout fragment's UI by calling updateCheckoutUi(true) each time
 * it runs.
 */
package co.dorrotro.fragments;

public final class CheckoutDelayedRunnable implements Runnable {
    public final CheckoutFragment fragment;

    public CheckoutDelayedRunnable(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override
    public final void run() {
        this.fragment.updateCheckoutUi(true);
    }
}
