package pool

/** Hands a value on to the pool's callback. */
interface ForwardCallback {
    fun forward(value: Any?)
}
