package handlers

/** Runs [callback] when posted (after the list it waits for has been laid out). */
class CallbackRunner(private val callback: () -> Unit, private val kind: Int) : Runnable {
    override fun run() {
        // Runs callback on whichever thread runs this runnable.
        callback()
    }
}
