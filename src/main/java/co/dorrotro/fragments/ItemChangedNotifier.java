/*
 * Selection callback that, while the search fragment is not unavailable, tells its results adapter
 * to redraw the row at the captured position; the selected object is ignored.
 */
package co.dorrotro.fragments;

import app.home.ItemSelectionCallback;

public final class ItemChangedNotifier implements ItemSelectionCallback {
    public final SearchFragment fragment;
    public final int position;

    public ItemChangedNotifier(SearchFragment searchFragment, int position) {
        this.fragment = searchFragment;
        this.position = position;
    }

    @Override // app.home.ItemSelectionCallback
    public final void onItemSelected(Object obj) {
        SearchFragment searchFragment = this.fragment;
        if (searchFragment.isUnavailable()) {
            return;
        }
        searchFragment.getResultsAdapter().notifyItemChanged(this.position);
    }
}
