package app.ktx

/** A value made by [initializer] on first read, for use from one thread only (no lock). */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
