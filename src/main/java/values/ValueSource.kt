package values

/** A value that becomes available later; [Listener] is told when it is ready. */
interface ValueSource {
    fun interface Listener {
        /**
         * Receives a provider, not the value, so read the value through get().
         */
        fun onValueReady(provider: ValueProvider)
    }
}
