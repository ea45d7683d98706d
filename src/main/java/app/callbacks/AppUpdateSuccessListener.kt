package app.callbacks

/**
 * End of the notification sync started with the credibility check ([ResultCallback2]):
 * gets the last sent id and whether items came. The start screen needs nothing from it.
 */
class AppUpdateSuccessListener : (String?, Boolean) -> Unit {
    /**
     * Both arguments are ignored; the sync's result changes nothing here.
     */
    override fun invoke(sent: String?, error: Boolean) {
    }
}
