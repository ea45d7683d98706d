/*
 * Immutable message record: sender's actor type and id, plus its parts.
 */
package co.dorrotro.pojos

data class Message(
    val actor_type: String,
    val actor_id: String,
    val message_parts: List<MessagePart>
)
