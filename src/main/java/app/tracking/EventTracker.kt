package app.tracking

import java.util.concurrent.atomic.AtomicBoolean

/** Event tracking's switch: events are recorded only while [enabled] is on. */
object EventTracker {
    @JvmField
    val enabled = AtomicBoolean(false)
}
