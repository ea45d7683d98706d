/*
 * Base for periods that derives field types, size, equality, hashing and ISO text from
 * getPeriodType and getValue. Equality compares only values and field types index by index, so no
 * chronology takes part. Values can be looked up by index or by duration type, and a type absent
 * from the period reads as 0.
 */
package app.time.base;

import org.joda.time.ReadablePeriod;

import org.joda.convert.ToString;
import org.joda.time.DurationFieldType;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodPrinter;

public abstract class AbstractPeriod implements ReadablePeriod {
    @Override
    public final DurationFieldType getFieldType(int index) {
        return getPeriodType().getFieldType(index);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadablePeriod)) {
            return false;
        }
        ReadablePeriod other = (ReadablePeriod) obj;
        // Different sizes can never be equal, and checking this first keeps the loop below within
        // both periods' indexes.
        if (size() != other.size()) {
            return false;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            // Values and types must both match at every index; the first difference returns false.
            if (getValue(i) != other.getValue(i) || getFieldType(i) != other.getFieldType(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int total = 17;
        for (int i = 0; i < size; i++) {
            // For example, a single field with value 3 gives (3 + 17*27)*27 = 12,474, plus that
            // field type's hash.
            total = (getValue(i) + total * 27) * 27;
            total = getFieldType(i).hashCode() + total;
        }
        return total;
    }

    public final int getValue(DurationFieldType durationFieldType) {
        // A type not in this period type reads as 0 instead of throwing, so absent and zero fields
        // look the same.
        int index = getPeriodType().indexOf(durationFieldType);
        if (index == -1) {
            return 0;
        }
        return getValue(index);
    }

    @Override
    public final int size() {
        return getPeriodType().size();
    }

    @Override
    @ToString
    public final String toString() {
        org.joda.time.format.PeriodFormatter formatter = ISOPeriodFormat.standard();
        PeriodPrinter printer = formatter.getPrinter();
        if (printer != null) {
            // The buffer is pre-sized to the length the printer reports before printTo writes into
            // it.
            StringBuffer stringBuffer = new StringBuffer(printer.calculatePrintedLength(this, formatter.getLocale()));
            printer.printTo(stringBuffer, this, formatter.getLocale());
            return stringBuffer.toString();
        }
        // A formatter without a printer cannot produce text, so this throws instead of returning a
        // string.
        throw new UnsupportedOperationException("Printing not supported");
    }
}
