/*
 * Shows the shared loading indicator when run, so the call can be posted as a Runnable.
 */
package co.dorrotro.fragments;

import co.dorrotro.utils.Utilities;

public final class UtilitiesRunnable implements Runnable {
    @Override
    public final void run() {
        Utilities.showLoader();
    }
}
