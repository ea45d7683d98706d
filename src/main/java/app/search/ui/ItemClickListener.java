/*
 * Forwards a tap on a result row's action view to the owning SearchResultAdapter's clickListener,
 * passing the holder's adapter position as read at the moment of the tap.
 */
package app.search.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final SearchResultAdapter.ItemViewHolder holder;

    public ItemClickListener(SearchResultAdapter.ItemViewHolder itemViewHolder) {
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SearchResultAdapter.ItemViewHolder itemHolder = this.holder;
        itemHolder.getAdapter().clickListener.onActionClick(itemHolder.getAdapterPosition());
    }
}
