package co.dorrotro.pojos

import java.io.Serializable

/** Answer to a support-chat message sent. */
data class MessageResponse(
    val conversation_id: String? = null
) : Serializable
