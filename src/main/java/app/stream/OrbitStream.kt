package app.stream

import com.jeremyliao.liveeventbus.LiveEventBus

/** Hands values to whoever observes a numbered stream (LiveEventBus key "orbit_stream_<kind>"). */
object OrbitStream {
    /** Posts [value] to the observers of stream [kind]. */
    @JvmStatic
    fun deliverObserver(kind: Int, value: Any?) {
        LiveEventBus.get<Any?>("orbit_stream_$kind").post(value)
    }
}
