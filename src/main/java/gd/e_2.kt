package gd

import io.socket.emitter.Emitter

/** An engine socket: [l] is its state (1 opening, 2 open, 3 closed), [c] whether it has opened. */
@Suppress("ClassName")
open class e_2 : Emitter() {
    @JvmField
    var l = 1

    @JvmField
    var c = false

    /** Emits [event] with [args] to the listeners. */
    fun k(event: String, vararg args: Any?) {
        emit(event, *args)
    }
}
