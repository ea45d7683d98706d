/*
 * Dialog button listener that, whichever button was pressed, clears the checkout fragment's promo
 * code through its coupon controller and then refreshes the checkout UI.
 */
package co.dorrotro.fragments;

import android.content.DialogInterface;

public final class ClearPromoClickListener implements DialogInterface.OnClickListener {
    public final CheckoutFragment fragment;

    public ClearPromoClickListener(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        CheckoutFragment checkoutFragment = this.fragment;
        checkoutFragment.getCouponController().clearPromoCode();
        // The refresh comes after the clear, so the redrawn checkout no longer shows the removed
        // promo.
        checkoutFragment.updateCheckoutUi(false);
    }
}
