package tasks

/** Status of a won gift's promo code, as the gifts answer names it. */
enum class VisibilityTask {
    /**
     * The names must match the status texts the gifts answer sends.
     */
    ACTIVE, USED, EXPIRED
}
