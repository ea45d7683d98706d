package co.dorrotro.pojos

import java.io.Serializable

/** A message the server asks the app to show (on the home screen for [AlertDisplayType.HOME]). */
class Alerts : Serializable {
    var title: String? = null
    var message: String? = null
    var description: String? = null
    var url: String? = null
    /**
     * Null when absent; such an alert has no known place to show.
     */
    var displayType: AlertDisplayType? = null
}
