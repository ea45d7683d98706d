/*
 * Response wrapper for fetched user notifications, with nullable data, description and message
 * fields.
 */
package co.dorrotro.pojos

import com.google.gson.Gson
import java.io.Serializable

class FetchUserNotificationsResponse : Serializable {
    var data: NotificationData? = null
    var description: String? = null
    var message: String? = null

    /**
     * Renders the whole object as Gson JSON text, so logging shows every field.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
