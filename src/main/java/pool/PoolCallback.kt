package pool

/** Takes the values a pool hands on. */
interface PoolCallback {
    fun accept(value: Any?)
}
