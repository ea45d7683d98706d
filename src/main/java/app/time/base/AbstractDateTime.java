/*
 * Prints the date-time in Joda-Time's full ISO date-time format. The method is final and marked as
 * the Joda-Convert string form.
 */
package app.time.base;

import org.joda.time.ReadableDateTime;

import org.joda.convert.ToString;
import org.joda.time.format.ISODateTimeFormat;

public abstract class AbstractDateTime extends AbstractInstant implements ReadableDateTime {

    @Override
    @ToString
    public final String toString() {
        return ISODateTimeFormat.dateTime().print(this);
    }

}
