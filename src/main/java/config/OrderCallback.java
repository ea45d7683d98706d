package config;

import java.util.Collections;
import java.util.List;

/** Read by the rating and permission value suppliers only to have this class initialised before their values are computed. */
public final class OrderCallback {
    public static final List<Object> entries = Collections.emptyList();

    /**
     * Never instantiated; the class is read only for its static field.
     */
    private OrderCallback() {
    }
}
