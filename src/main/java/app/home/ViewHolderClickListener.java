/*
 * Click handler for a product row that forwards an unthrottled click to the adapter's bundle
 * listener. It resolves the item from the holder's current adapter position.
 */
package app.home;

import android.view.View;

import co.dorrotro.ui.model.IListItem;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final ProductListAdapter.ProductHolder holder;

    public ViewHolderClickListener(ProductListAdapter.ProductHolder productHolder) {
        this.holder = productHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductListAdapter productListAdapter = this.holder.adapter;
        if (productListAdapter.bundleListener != null) {
            // Throttling is turned off on the shared listener before dispatch, and it stays off
            // afterwards.
            productListAdapter.bundleListener.intervalMillis = 0L;
            ProductListAdapter.ProductHolder productHolder = this.holder;
            // The position is read at click time, so a row that has moved since binding still
            // sends its current item.
            IListItem itemAtPosition = productListAdapter.getItemAt(productHolder.getAdapterPosition());
            if (itemAtPosition != null) {
                ThrottledItemListener throttledItemListener = productListAdapter.bundleListener;
                throttledItemListener.dispatchClick(itemAtPosition, productHolder.getAdapterPosition());
            }
        }
    }
}
