/*
 * Immutable record holding one message part's text as a Content value.
 */
package co.dorrotro.pojos

data class MessagePart(
    val text: Content
)
