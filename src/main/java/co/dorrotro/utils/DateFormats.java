/*
 * Supplies a d/M/yyyy formatter, so day 9, month 3 prints as 9/3 followed by the four-digit year.
 */
package co.dorrotro.utils;

import java.time.format.DateTimeFormatter;

public final class DateFormats {
    public static DateTimeFormatter dayMonthYearFormatter() {
        return DateTimeFormatter.ofPattern("d/M/yyyy");
    }
}
