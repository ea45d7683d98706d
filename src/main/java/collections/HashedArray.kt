package collections

/** Keys kept in an array sorted by their hashes, as in a simple array map. */
open class HashedArray {
    @JvmField
    var hashes: IntArray = IntArray(0)

    @JvmField
    var array: Array<Any?> = arrayOfNulls(0)

    @JvmField
    var size: Int = 0
}
