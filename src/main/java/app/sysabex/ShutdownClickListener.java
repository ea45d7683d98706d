/*
 * Click listener that calls shutdown on the given DealDiscountFragment for any click, ignoring
 * which view was clicked.
 */
package app.sysabex;

import android.view.View;

import co.dorrotro.dealdiscounts.DealDiscountFragment;

public final class ShutdownClickListener implements View.OnClickListener {

    public final DealDiscountFragment activity;

    public ShutdownClickListener(DealDiscountFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.shutdown();
    }
}
