/*
 * Same shape as TimeSpan: final start and end millisecond longs, stored as given with no check
 * that start precedes end.
 */
package app.logging.model;

public final class TimeWindow {
    public final long startMillis;
    public final long endMillis;

    public TimeWindow(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
