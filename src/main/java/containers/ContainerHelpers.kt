package containers

object ContainerHelpers {

    /** Binary search for [value] among the first [size] entries of [array]; a miss returns the inverted insertion point. */
    @JvmStatic
    fun binarySearch(size: Int, value: Int, array: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> lo = mid + 1
                midVal > value -> hi = mid - 1
                else -> return mid
            }
        }
        // Always negative on a miss: insertion point 3 returns -4, and inv() of the result gives 3
        // back; an empty range returns -1.
        return lo.inv()
    }
}
