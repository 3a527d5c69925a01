package X

/** A future's state under its compiled name: its value, its listeners and its waiting threads. */
open class h_2 {
    @Volatile
    @JvmField
    var value: Any? = null

    @Volatile
    @JvmField
    var listeners: d_2? = null

    @Volatile
    @JvmField
    var waiters: g_2? = null
}
