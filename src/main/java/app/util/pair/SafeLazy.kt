package app.util.pair

/**
 * A value that [initializer] makes on the first read, under a lock so that only one thread makes
 * it; later reads get the same value.
 */
class SafeLazy<T>(initializer: () -> T) : LazyHolder(), Lazy<T>, java.io.Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var holder: Any? = Unset
    private val lock = Any()

    private object Unset

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val first = holder
            if (first !== Unset) return first as T
            return synchronized(lock) {
                val second = holder
                if (second !== Unset) {
                    second as T
                } else {
                    val made = initializer!!()
                    holder = made
                    initializer = null
                    made
                }
            }
        }

    override fun isInitialized(): Boolean = holder !== Unset

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
