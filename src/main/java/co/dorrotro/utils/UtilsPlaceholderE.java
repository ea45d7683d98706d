/*
 * Empty final class declaring no fields or methods.
 */
package co.dorrotro.utils;

public final class UtilsPlaceholderE {
}
