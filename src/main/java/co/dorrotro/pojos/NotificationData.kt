package co.dorrotro.pojos

import co.dorrotro.notifications.NotificationModel
import java.io.Serializable

/** The "data" part of the saved-notifications answer. */
class NotificationData : Serializable {
    /**
     * Null, not empty, when the answer carries no list.
     */
    var notifications: List<NotificationModel>? = null
}
