/*
 * Runnable that hops back to the main thread to remove the deal at its stored position. It then
 * reports whether the deals collection is now empty and refreshes the deals adapter.
 */
package app.home;

import co.dorrotro.ui.model.EventManager;

public final class RemoveItemRunnable implements Runnable {
    public final ProductListAdapter.DealsHolder.DealsAdapter outer;
    public final int position;

    public RemoveItemRunnable(ProductListAdapter.DealsHolder.DealsAdapter dealsAdapter, int position) {
        this.outer = dealsAdapter;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProductListAdapter.DealsHolder.DealsAdapter dealsAdapter = this.outer;
        int position = this.position;
        dealsAdapter.holder.adapter.worker.executeInMainThread(() -> {
            // Locking the deals collection keeps the removal and the emptiness check together with
            // respect to other code that synchronizes on it.
            synchronized (dealsAdapter.holder.deals) {
                dealsAdapter.holder.deals.remove(position);
                EventManager.Companion.getInstance().updateData(dealsAdapter.holder.deals.isEmpty());
                // A full refresh follows the removal, since the rows after the removed one shift.
                dealsAdapter.notifyDataSetChanged();
            }
        });
    }
}
