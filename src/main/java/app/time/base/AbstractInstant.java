/*
 * Base for instants that builds comparison, equality, hashing and conversions from two abstract
 * inputs, getMillis and getChronology. Ordering looks only at the millisecond value, while
 * equality also requires equal chronologies. So two instants can compare as 0 and still not be
 * equal.
 */
package app.time.base;

import org.joda.time.ReadableInstant;
import app.time.TimeUtils;
import org.joda.time.field.FieldUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.convert.ToString;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.ISODateTimeFormat;

public abstract class AbstractInstant implements ReadableInstant {

    public final boolean isBefore(DateTime dateTime) {
        // static read; the value is unused
        AtomicReference<Map<String, DateTimeZone>> zoneNames = TimeUtils.zoneNames;
        // Compares raw milliseconds only, so the argument's zone and chronology play no part.
        return getMillis() < dateTime.getMillis();
    }

    @Override
    public final int compareTo(ReadableInstant obj) {
        ReadableInstant other = (ReadableInstant) obj;
        if (this == other) {
            return 0;
        }
        long otherMillis = other.getMillis();
        long ownMillis = getMillis();
        if (ownMillis == otherMillis) {
            return 0;
        }
        // For example, own 1000 against other 2000 gives -1, and own 2000 against 1000 gives 1.
        return ownMillis < otherMillis ? -1 : 1;
    }

    public DateTime toDateTime() {
        // Keeps this instant's zone, but the DateTime is built in the ISO chronology for that
        // zone, so a non-ISO chronology is not carried over.
        return new DateTime(getMillis(), getChronology().getZone());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadableInstant)) {
            return false;
        }
        ReadableInstant other = (ReadableInstant) obj;
        // Equal millis alone are not enough; chronologies must also match, which is stricter than
        // compareTo.
        if (getMillis() == other.getMillis() && FieldUtils.equals(getChronology(), other.getChronology())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long millis = getMillis();
        // Folds the 64-bit millis into 32 bits by XOR-ing the high and low halves, as
        // Long.hashCode does, then adds the chronology's hash.
        return ((int) (millis ^ (millis >>> 32))) + getChronology().hashCode();
    }

    @Override
    public Instant toInstant() {
        return new Instant(getMillis());
    }

    @Override
    @ToString
    public String toString() {
        return ISODateTimeFormat.dateTime().print(this);
    }
}
