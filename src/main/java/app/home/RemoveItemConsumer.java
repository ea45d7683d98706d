/*
 * Result consumer that ignores its argument and starts removing a deal at a fixed position. It
 * hands a RemoveItemRunnable to the adapter's worker for background execution, and that runnable
 * then applies the removal on the main thread.
 */
package app.home;

import consumers.ResultConsumer;

public final class RemoveItemConsumer implements ResultConsumer {
    public final ProductListAdapter.DealsHolder.DealsAdapter outer;
    public final int position;

    public RemoveItemConsumer(ProductListAdapter.DealsHolder.DealsAdapter dealsAdapter, int position) {
        this.outer = dealsAdapter;
        this.position = position;
    }

    @Override // functional.ResultConsumer
    public final void accept(Object obj) {
        ProductListAdapter.DealsHolder.DealsAdapter dealsAdapter = this.outer;
        dealsAdapter.holder.adapter.worker.executeInBackground(new RemoveItemRunnable(dealsAdapter, this.position));
    }
}
