package click

/** The shortest time (ms) between two clicks that both count. */
object ClickGuard {
    @JvmStatic
    @Volatile
    var interval: Long = 500L

    @Volatile
    private var lastClickTime = 0L

    /** True when this click comes at least [interval] ms after the last one that counted. */
    @JvmStatic
    @Synchronized
    fun accept(now: Long = System.currentTimeMillis()): Boolean {
        if (now - lastClickTime < interval) return false
        lastClickTime = now
        return true
    }
}
