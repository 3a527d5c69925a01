package linkmic

/** Whether linking mics (seat-to-seat voice) is switched on in the room; null until the room says. */
object LinkMicSwitch {
    @JvmStatic
    var enabled: Boolean? = null
        private set

    @JvmStatic
    fun setEnabled(value: Boolean?) {
        enabled = value
    }
}
