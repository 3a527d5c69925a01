/*
 * Holds one session ID, with value equality from the data class.
 */
package app.session2

internal data class SessionDetails(
    val sessionId: String,
)
