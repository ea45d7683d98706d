package co.dorrotro.notifications

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.Serializable

/** A push notification the app received and keeps (locally, and on the server through `notifications`). */
class NotificationModel : Serializable {
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var imageUrl: String? = null
    var deepLink: String? = null
    var createdAt: Long? = null
    var isRead: Boolean = false

    /**
     * A new Gson per call; with Gson's defaults, null fields are left out of the tree.
     */
    fun toJson(): JsonElement = Gson().toJsonTree(this)
}
