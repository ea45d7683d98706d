package rangeseek

/** Told the selected range while the price bar's thumbs move. */
interface RangeSeekListener {
    /**
     * Called again and again while a thumb moves, not only when it is released.
     */
    fun onRangeSeek(min: Int, max: Int)
}
