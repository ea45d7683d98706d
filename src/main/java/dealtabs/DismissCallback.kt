package dealtabs

/** Button of the tier-deal info dialog: the dialog only closes. */
class DismissCallback : () -> Unit {
    /**
     * Does nothing, so the tap has no effect beyond the dialog closing.
     */
    override fun invoke() {
    }
}
