/*
 * Click listener that calls addToCart on the product fragment for every click; the view argument
 * is never read.
 */
package co.dorrotro.fragments;

import android.view.View;

public final class ProductRetryClickListener implements View.OnClickListener {
    public final ProductFragment fragment;

    public ProductRetryClickListener(ProductFragment productFragment) {
        this.fragment = productFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.addToCart();
    }
}
