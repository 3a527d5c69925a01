package app.room2

/** Turns an event's payload into the bytes that are sent ([apply]); [a] made it. */
@Suppress("ClassName")
class N_2(@JvmField val a: Any?) {
    fun apply(payload: Any?): ByteArray = payload.toString().toByteArray()
}
