/*
 * Empty final class with no fields, methods or nested types.
 */
package co.dorrotro.utils;

public final class UtilsPlaceholderF {
}
