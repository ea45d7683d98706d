/*
 * Immutable pair holding an installation ID and auth token, either possibly null.
 */
package app.firebase.util

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
