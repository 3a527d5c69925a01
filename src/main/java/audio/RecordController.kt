package audio

/** Whether a voice message is being recorded now. */
object RecordController {
    @Volatile
    private var recording = false

    @JvmStatic
    fun setRecording(value: Boolean) {
        recording = value
    }
}
