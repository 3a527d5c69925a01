// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the current app session.
package session

import sessiondata.SessionInfo

object SessionManager {
    @JvmField
    var currentSession: SessionInfo? = null
}
