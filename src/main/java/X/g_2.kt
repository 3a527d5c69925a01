package X

/** One thread waiting on a future, linked to the next. */
class g_2 {
    @Volatile
    @JvmField
    var thread: Thread? = Thread.currentThread()

    @Volatile
    @JvmField
    var next: g_2? = null
}
