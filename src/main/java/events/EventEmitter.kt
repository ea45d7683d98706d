package events

/** Sends [Event]s to its listeners. */
class EventEmitter {
    /**
     * A fun interface, so lambdas fit; events may arrive null.
     */
    fun interface Listener {
        fun onEvent(item: Event?)
    }
}
