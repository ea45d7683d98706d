package co.dorrotro

/** Paying the whole order online, or part online and the rest in cash. */
enum class PaymentMode {
    /**
     * Declaration order fixes the ordinals, FULL 0 and PARTIAL 1; reordering changes them.
     */
    FULL, PARTIAL
}
