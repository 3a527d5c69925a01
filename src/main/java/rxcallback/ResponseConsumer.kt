package rxcallback

import app.network.HttpManager

/**
 * Success handler of a gift board request's stream: passes the value on to the callback as a 200
 * result with an empty message (kind 22: the upgrade gift's progress). Error kinds of other
 * screens go into a switch on kind here.
 */
class ResponseConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.deliverResult(callback, value)
    }
}
