/*
 * Base for item click listeners that drop repeat clicks arriving within intervalMillis of the last
 * delivered one.
 */
package app.home;

import co.dorrotro.ui.model.IListItem;

public abstract class ThrottledItemListener<T> {
    public long lastClickTime = 0;
    // An interval of 0 disables throttling.
    public long intervalMillis = 0;

    public abstract void onItemClick(IListItem item, Integer position);

    /**
     * Example with an interval of 300: a click at 1000 ms is delivered, one at 1200 ms is dropped,
     * and one at 1300 ms is delivered. Dropped clicks do not move lastClickTime.
     */
    public final void dispatchClick(IListItem item, int position) {
        long now = System.currentTimeMillis();
        long interval = this.intervalMillis;
        if (interval == 0) {
            onItemClick(item, Integer.valueOf(position));
            return;
        }
        long last = this.lastClickTime;
        if (last == 0 || now - last >= interval) {
            onItemClick(item, Integer.valueOf(position));
            this.lastClickTime = System.currentTimeMillis();
        }
    }
}
