/*
 * Runnable that configures the checkout fragment's configurator with 50 when a boolean resource is
 * true and with 5 otherwise.
 */
package co.dorrotro.fragments;

public final class CheckoutDelayRunnable implements Runnable {
    public final CheckoutFragment fragment;

    public CheckoutDelayRunnable(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override
    public final void run() {
        CheckoutFragment checkoutFragment = this.fragment;
        // The resource is read each time run() executes, so the chosen value follows the resources
        // current at that moment.
        if (checkoutFragment.getResources().getBoolean(2131034204)) {
            checkoutFragment.getConfigurator().configure(50);
        } else {
            checkoutFragment.getConfigurator().configure(5);
        }
    }
}
