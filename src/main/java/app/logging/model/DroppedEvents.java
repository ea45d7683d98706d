/*
 * Plain value holder that pairs a label with a list of dropped log-event records; both fields are
 * final and set once by the constructor from its arguments.
 */
package app.logging.model;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DroppedEvents {
    public static final int DEFAULT_COUNT;
    public final String label;
    public final List<LogEventDropped> droppedList;

    static {
        DEFAULT_COUNT = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public DroppedEvents(String label, List<LogEventDropped> droppedList) {
        this.label = label;
        this.droppedList = droppedList;
    }
}
