package app.config

/** Constants that the list requests read before they subscribe. */
object ConfigConstants {
    /** How many items a result stream buffers for its consumer. */
    @JvmField
    val bufferSize: Int = 128

    /** How a list request delivers its result: 0 on the main thread. */
    @JvmField
    val mode: Int = 0
}
