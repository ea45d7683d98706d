package config

/** Computes a value on demand. */
fun interface ValueSupplier {
    /**
     * The result may be null; as a fun interface, a lambda can implement it.
     */
    fun computeValue(): Any?
}
