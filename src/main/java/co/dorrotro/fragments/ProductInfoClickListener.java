/*
 * Click listener that adds the fragment's product to the cart on every click and ignores the
 * clicked view.
 */
package co.dorrotro.fragments;

import android.view.View;

public final class ProductInfoClickListener implements View.OnClickListener {
    public final ProductFragment fragment;

    public ProductInfoClickListener(ProductFragment productFragment) {
        this.fragment = productFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.addToCart();
    }
}
