/*
 * Holds a start and end time in milliseconds as two final longs, stored as given with no check of
 * their order.
 */
package app.logging.model;

public final class TimeSpan {
    public final long startMillis;
    public final long endMillis;

    public TimeSpan(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
