/*
 * Wraps a single TimeWindow as its final payload, set once by the constructor.
 */
package app.logging.model;

public final class EventWrapper {
    public final TimeWindow payload;

    public EventWrapper(TimeWindow timeWindow) {
        this.payload = timeWindow;
    }
}
