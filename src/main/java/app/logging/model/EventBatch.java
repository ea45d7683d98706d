/*
 * Value holder for one batch: a TimeSpan clock, a list of DroppedEvents groups, an EventWrapper
 * header and a name, all assigned once by the constructor.
 */
package app.logging.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {
    public static final int DEFAULT_ID;
    public final TimeSpan clock;
    public final List<DroppedEvents> events;
    public final EventWrapper header;
    public final String name;

    static {
        DEFAULT_ID = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public EventBatch(TimeSpan clock, List<DroppedEvents> events, EventWrapper header, String name) {
        this.clock = clock;
        this.events = events;
        this.header = header;
        this.name = name;
    }

    /**
     * Mutable counterpart with the same four fields, public and unset until assigned; here events
     * is a raw ArrayList rather than a typed list.
     */
    public static final class Builder {
        public TimeSpan clock;
        public ArrayList events;
        public EventWrapper header;
        public String name;
    }
}
