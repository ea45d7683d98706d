package app.time.base;

import app.time.ReadableDateTime;

import org.joda.convert.ToString;
import org.joda.time.format.g_2;

public abstract class AbstractDateTime extends AbstractInstant implements ReadableDateTime {

    @Override
    @ToString
    public final String toString() {
        return g_2.E.e(this);
    }

}
