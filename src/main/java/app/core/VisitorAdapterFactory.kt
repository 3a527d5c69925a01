package app.core

/** Loaded before the cache folders are worked out; its state records that it ran. */
object VisitorAdapterFactory {
    @JvmField
    val initState: Int = 1
}
