/*
 * Cuts chopStart characters off the front and chopEnd off the back of str, so trimString(1, 2,
 * "abcdef") gives "cde"; chops longer than the string throw StringIndexOutOfBoundsException.
 */
package app.permission.util;

public final class StringTrimmer {
    public static String trimString(int chopEnd, int chopStart, String str) {
        return str.substring(chopStart, str.length() - chopEnd);
    }
}
