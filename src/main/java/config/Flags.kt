package config

/** The feature flags the app reads; none are set. */
object Flags {
    /**
     * A shared empty list that cannot be changed, so no flag is ever found set.
     */
    @JvmField
    val all: List<String> = emptyList()
}
