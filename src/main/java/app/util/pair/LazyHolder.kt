package app.util.pair

/** A value made on first read and kept. */
abstract class LazyHolder {
    abstract val value: Any?
    abstract fun isInitialized(): Boolean
}
