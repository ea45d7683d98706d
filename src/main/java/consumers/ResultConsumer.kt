package consumers

/** Receives the result of an asynchronous load. */
fun interface ResultConsumer<T> {
    /**
     * Called with the loaded value; as a fun interface, a lambda can stand in for it.
     */
    fun accept(value: T)
}
