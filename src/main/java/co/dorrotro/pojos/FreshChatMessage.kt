/*
 * Holds a FreshChat message payload: a channel id, its messages and users, plus the IJsonParam
 * operation id.
 */
package co.dorrotro.pojos

data class FreshChatMessage(
    val channel_id: String,
    val messages: List<Message>,
    val users: List<User>
): IJsonParam {
    /**
     * Starts as null until a caller assigns an operation id.
     */
    override var operationUid: String? = null
    override fun setLocale() {
    }
}
