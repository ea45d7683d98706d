/*
 * Declares an open, empty subclass of ComparableSortUtils, imported under an alias.
 */
package comparisons

import comparisons.ComparableSortUtils as ComparableSorter

open class SimpleComparableSorter : ComparableSorter()
