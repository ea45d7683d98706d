package co.dorrotro.pojos

/** Where an [Alerts] message is shown. */
enum class AlertDisplayType(val key: String) {
    /**
     * Each constant carries a lower-case key beside its name; both must change together.
     */
    HOME("home")
}
