/*
 * Immutable pair of an encryption key string and a public key string.
 */
package co.dorrotro.pojos

data class SessionData(
    val encryptionKey: String,
    val publicKey: String
)
