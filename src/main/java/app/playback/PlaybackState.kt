package app.playback

/** Whether the app's animation playback is paused; while it is, pages keep their animations stopped. */
object PlaybackState {
    @JvmField
    var paused: Boolean = false
}
