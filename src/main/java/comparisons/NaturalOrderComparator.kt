/*
 * Compares values by their own compareTo. reversed returns the shared ReverseOrderComparator
 * object rather than a wrapper.
 */
package comparisons

/**
 * Natural order comparator
 */
object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(o1: Comparable<Any?>, o2: Comparable<Any?>): Int {
        return o1.compareTo(o2)
    }
    
    override
    fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
