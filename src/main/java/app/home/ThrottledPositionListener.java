/*
 * Base for listeners that resolve a position to an item through the adapter's getItem and pass it
 * on. Calls arriving within intervalMillis (200 ms by default) of the last delivered one are
 * dropped.
 */
package app.home;

public abstract class ThrottledPositionListener<T> {
    public final ServiceListAdapter adapter;
    public long lastClickTime = 0;
    // An interval of 0 disables throttling.
    public long intervalMillis = 200;

    public ThrottledPositionListener(ServiceListAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract void onPositionSelected(T item);

    public final void dispatchPosition(int position) {
        ServiceListAdapter serviceListAdapter = this.adapter;
        long now = System.currentTimeMillis();
        long interval = this.intervalMillis;
        if (interval == 0) {
            // An out-of-range position reaches onPositionSelected as null.
            onPositionSelected((T) serviceListAdapter.getItem(position));
            return;
        }
        long last = this.lastClickTime;
        // With the default 200 ms, a call 150 ms after the last delivered one is dropped, while
        // one at 200 ms goes through.
        if (last == 0 || now - last >= interval) {
            onPositionSelected((T) serviceListAdapter.getItem(position));
            this.lastClickTime = System.currentTimeMillis();
        }
    }
}
