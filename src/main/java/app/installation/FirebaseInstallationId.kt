/*
 * Immutable value holder for two nullable strings, fid and authToken.
 */
package app.installation

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
