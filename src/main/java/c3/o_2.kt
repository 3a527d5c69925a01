package c3

import app.room2.N_2

/** Makes transports ([a]) that keep the events they send, under its compiled name. */
@Suppress("ClassName")
class o_2 : Z2.e_2 {
    /** Events sent through this factory's transports, as bytes, each with its transport's name. */
    @JvmField
    val sent = ArrayList<Pair<String, ByteArray>>()

    fun a(name: String, encoding: Z2.b_2, transformer: N_2): Transport = Transport(name, encoding, transformer)

    inner class Transport(val name: String, val encoding: Z2.b_2, private val transformer: N_2) {
        /** Sends [event] and tells [callback] the outcome. */
        fun w(event: Z2.a_2, callback: p_2) {
            var error: Exception? = null
            try {
                synchronized(sent) { sent.add(name to transformer.apply(event.a)) }
            } catch (e: Exception) {
                error = e
            }
            callback.a(error)
        }
    }
}
