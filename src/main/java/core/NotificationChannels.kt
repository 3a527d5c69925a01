package core

/** The notification channels the app posts on. */
object NotificationChannels {
    /** The channel of the ongoing room notification. */
    const val primary: String = "nawa_voice_primary"
}
