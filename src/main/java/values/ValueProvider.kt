package values

/** Hands out a value once it is available. */
fun interface ValueProvider {
    /**
     * May return null. Call it only once the value is ready.
     */
    fun get(): Any?
}
