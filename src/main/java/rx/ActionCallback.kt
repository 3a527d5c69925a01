package rx

/**
 * The success handler of a request's stream ([kind] 5: the logout request): the answer goes on to
 * the callback as a 200 result with an empty message.
 */
class ActionCallback(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (val target = callback) {
            // Before the arity test: a callback that is also a one-value function (SwitchCallback) counts as arity 1.
            is app.callback.CallbackInterface -> target.invoke(200, value, "")
            is Function3<*, *, *, *> -> (target as Function3<Any?, Any?, Any?, Any?>).invoke(200, value, "")
            is Qc.b_2<*> -> (target as Qc.b_2<Any?>).accept(value)
        }
    }
}
