/*
 * Click handler that forwards an unthrottled click for a fixed position to the adapter's bundle
 * listener, when one is set. Unlike the overlay handlers, it touches no view.
 */
package app.home;

import android.view.View;

import co.dorrotro.ui.model.IListItem;

public final class ItemClickListener implements View.OnClickListener {
    public final ProductListAdapter adapter;
    public final int position;

    public ItemClickListener(ProductListAdapter productListAdapter, int position) {
        this.adapter = productListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductListAdapter productListAdapter = this.adapter;
        if (productListAdapter.bundleListener != null) {
            // Zeroing the interval leaves throttling off for every later click on that listener.
            productListAdapter.bundleListener.intervalMillis = 0L;
            int position = this.position;
            // If getItemAt returns null for this position, nothing is dispatched.
            IListItem itemAtPosition = productListAdapter.getItemAt(position);
            if (itemAtPosition != null) {
                ThrottledItemListener throttledItemListener = productListAdapter.bundleListener;
                throttledItemListener.dispatchClick(itemAtPosition, position);
            }
        }
    }
}
