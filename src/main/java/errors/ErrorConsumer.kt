package errors

import app.network.HttpManager

/** The error side of a report-only request (kind 16: the room share report): the failure is logged. */
class ErrorConsumer(@JvmField val kind: Int) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.handleRequestError("/room/stream/share", value as Throwable?, null)
    }
}
