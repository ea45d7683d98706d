/*
 * Declares an open, empty base class that SimpleComparableSorter extends.
 */
package comparisons

open class ComparableSortUtils
