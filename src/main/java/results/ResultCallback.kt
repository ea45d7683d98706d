package results

/** Told when a dialog closes, with its result (null when none was chosen). */
fun interface ResultCallback {
    /**
     * A fun interface, so a Kotlin lambda can be passed for it.
     */
    fun onResult(result: Any?)
}
