// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: an app session restored from
// preferences (start and end time, interruptions, source app, id).
package sessiondata

import session.SourceApplicationInfo
import java.util.UUID

class SessionInfo(@JvmField val sessionStartTime: Long, @JvmField val sessionLastEventTime: Long) {
    @JvmField var interruptionCount = 0
    @JvmField var sourceApplicationInfo: SourceApplicationInfo? = null
    @JvmField var restoreTime = 0L
    @JvmField var sessionId: UUID = UUID.randomUUID()
}
