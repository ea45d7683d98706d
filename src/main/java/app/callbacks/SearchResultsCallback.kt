package app.callbacks

/** Told when the search results screen is to show a result; null clears it. */
fun interface SearchResultsCallback {
    /**
     * Any type is accepted; the receiver decides what a non-null result means.
     */
    fun onResult(result: Any?)
}
