package callbacks

/** Gets the bitmap a Glide target loaded (wrapped in an Optional). */
fun interface BitmapCallback {
    /**
     * The value is the Optional, not the bitmap, so it must be unwrapped before use.
     */
    fun onResult(bitmap: Any?)
}
