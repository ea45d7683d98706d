package co.dorrotro.fragments

// A form with two text inputs: the watchers raise a flag once its input has text, then ask it to refresh.
interface TwoInputForm {
    var hasPrimaryText: Boolean
    var hasSecondaryText: Boolean
    /**
     * Runs after either flag is set, so it should read both flags rather than assume one.
     */
    fun refresh()
}
