/*
 * Wraps the list of FreshChat channels returned by a channel lookup.
 */
package co.dorrotro.pojos

data class FreshChatChannelResponse(
    val channels: List<Channel>
)
