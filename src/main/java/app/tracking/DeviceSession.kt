package app.tracking

import java.util.UUID

/** The id of this run's device session, sent with app indexing requests: one random id per process. */
object DeviceSession {
    private val sessionId: String by lazy { UUID.randomUUID().toString() }

    @JvmStatic
    fun getId(): String = sessionId
}
