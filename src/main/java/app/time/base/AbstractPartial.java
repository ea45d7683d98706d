/*
 * Base for partials that derives field types, ordering, equality and hashing from size, getValue,
 * getChronology and the abstract getFieldAt. Comparison walks the fields in index order and
 * demands the same size and matching field types. Equality also checks the chronology. isAfter and
 * isBefore are thin wrappers over compareTo.
 */
package app.time.base;

import org.joda.time.Chronology;
import org.joda.time.DateTimeField;
import org.joda.time.ReadablePartial;
import org.joda.time.field.FieldUtils;

import org.joda.time.DateTimeFieldType;

public abstract class AbstractPartial implements ReadablePartial, Comparable<ReadablePartial> {
    @Override
    public final DateTimeFieldType getFieldType(int index) {
        // Resolves the field in this object's own chronology and reports its type.
        return getFieldAt(index, getChronology()).getType();
    }

    @Override
    public int compareTo(ReadablePartial other) {
        if (this == other) {
            return 0;
        }
        // Any size mismatch falls through to the ClassCastException at the end rather than
        // returning an order.
        if (size() == other.size()) {
            int size = size();
            for (int i = 0; i < size; i++) {
                // Types are compared with !=, so they must be the same instance at each index
                // before any value is read.
                if (getFieldType(i) != other.getFieldType(i)) {
                    throw new ClassCastException("ReadablePartial objects must have matching field types");
                }
            }
            int size2 = size();
            // Earlier indexes decide first. For example, values (10, 3) against (10, 5) tie at
            // index 0 and return -1 at index 1.
            for (int i = 0; i < size2; i++) {
                if (getValue(i) > other.getValue(i)) {
                    return 1;
                }
                if (getValue(i) < other.getValue(i)) {
                    return -1;
                }
            }
            return 0;
        }
        throw new ClassCastException("ReadablePartial objects must have matching field types");
    }

    public abstract DateTimeField getFieldAt(int index, Chronology chronology);

    public final DateTimeField getField(int index) {
        return getFieldAt(index, getChronology());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadablePartial)) {
            return false;
        }
        ReadablePartial other = (ReadablePartial) obj;
        if (size() != other.size()) {
            return false;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            // The first index whose value or type differs ends the check with false.
            if (getValue(i) != other.getValue(i) || getFieldType(i) != other.getFieldType(i)) {
                return false;
            }
        }
        // The chronology is checked only after every field matches; FieldUtils.equals also treats
        // two nulls as equal.
        if (FieldUtils.equals(getChronology(), other.getChronology())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int size = size();
        int total = 157;
        for (int i = 0; i < size; i++) {
            // Each field mixes in its value and then its type's hash. For example, one field with
            // value 5 gives (5 + 157*23)*23 = 83,168, plus the type's hash, before the chronology
            // hash is added.
            total = (getValue(i) + total * 23) * 23;
            total = getFieldType(i).hashCode() + total;
        }
        return getChronology().hashCode() + total;
    }

    public final boolean isAfter(AbstractLocalPartial partial) {
        // True only for a strictly later partial; the ClassCastException from compareTo on
        // mismatched types passes through.
        if (compareTo(partial) > 0) {
            return true;
        }
        return false;
    }

    public final boolean isBefore(AbstractLocalPartial partial) {
        if (compareTo(partial) < 0) {
            return true;
        }
        return false;
    }

    public final String printWith(org.joda.time.format.DateTimeFormatter formatter) {
        // A null formatter falls back to the object's own toString.
        if (formatter == null) {
            return toString();
        }
        return formatter.print(this);
    }
}
