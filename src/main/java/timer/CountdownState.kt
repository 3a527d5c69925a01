package timer

/** Whether the voice-record countdown is running; the countdown's end clears it. */
object CountdownState {
    @Volatile
    private var running = false

    @JvmStatic
    fun setRunning(value: Boolean) {
        running = value
    }

    @JvmStatic
    fun isRunning(): Boolean = running
}
