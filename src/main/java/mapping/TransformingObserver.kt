package mapping

import core.EventStream

/** Hands each value through [mapper] on to [downstream]; a failing mapper ends the stream with its error. */
class TransformingObserver(
    private val downstream: EventStream.Observer<Any?>,
    private val mapper: (Any?) -> Any?,
) : EventStream.Observer<Any?> {

    private var upstream: EventStream.Disposable? = null
    private var done = false

    override fun onSubscribe(disposable: EventStream.Disposable) {
        upstream = disposable
        downstream.onSubscribe(disposable)
    }

    override fun onNext(value: Any?) {
        if (done) return
        val mapped = try {
            mapper(value)
        } catch (t: Throwable) {
            upstream?.dispose()
            onError(t)
            return
        }
        downstream.onNext(mapped)
    }

    override fun onError(error: Throwable) {
        if (done) return
        done = true
        downstream.onError(error)
    }

    override fun onComplete() {
        if (done) return
        done = true
        downstream.onComplete()
    }
}
