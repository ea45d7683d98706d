/*
 * Overlay click handler for a product row. It acts only when the adapter holds a bundle listener,
 * and then hides the overlay and sends that listener an unthrottled click for the position fixed
 * at construction.
 */
package app.home;

import android.view.View;

import co.dorrotro.ui.model.IListItem;

public final class HolderDismissClickListener implements View.OnClickListener {
    public final ProductListAdapter adapter;
    public final ProductListAdapter.ProductHolder holder;
    public final int position;

    public HolderDismissClickListener(ProductListAdapter productListAdapter, ProductListAdapter.ProductHolder productHolder, int position) {
        this.adapter = productListAdapter;
        this.holder = productHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductListAdapter productListAdapter = this.adapter;
        // When no bundle listener is set, the overlay is left as it is and no click is sent.
        if (productListAdapter.bundleListener != null) {
            this.holder.unavailableOverlay.setVisibility(View.GONE);
            // Zeroing the interval switches off throttling for every later click on this listener
            // too.
            productListAdapter.bundleListener.intervalMillis = 0L;
            int position = this.position;
            // If getItemAt returns null for the stored position, the overlay is still hidden but
            // nothing is dispatched.
            IListItem itemAtPosition = productListAdapter.getItemAt(position);
            if (itemAtPosition != null) {
                ThrottledItemListener throttledItemListener = productListAdapter.bundleListener;
                throttledItemListener.dispatchClick(itemAtPosition, position);
            }
        }
    }
}
