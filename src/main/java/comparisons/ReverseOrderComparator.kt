/*
 * Swaps the arguments to compareTo, so larger values sort first. reversed returns
 * NaturalOrderComparator.
 */
package comparisons

/**
 * Reverse order comparator
 */
object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(o1: Comparable<Any?>, o2: Comparable<Any?>): Int {
        return o2.compareTo(o1)
    }
    
    override
    fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
