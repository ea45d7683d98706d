/*
 * Orders two nullable Comparable values with nulls first. Identical references, including two
 * nulls, give 0, a null first gives -1 and a null second gives 1.
 */
package comparisons

/**
 * Nullable-aware comparator implementations
 */
object NullableComparisons {
    
    @JvmStatic
    fun <T : Comparable<*>> compareNullsFirst(
        first: T?,
        second: T?
    ): Int {
        return when {
            first === second -> 0
            first == null -> -1
            second == null -> 1
            else -> (first as Comparable<Any>).compareTo(second)
        }
    }
}
