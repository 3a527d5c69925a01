package v2

/** Lazy values, under their compiled name: [o] is the standard library's synchronized lazy. */
object l_2 {
    @JvmStatic
    fun <T> o(initializer: () -> T): Lazy<T> = lazy(initializer)
}
