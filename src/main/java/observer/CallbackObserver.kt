package observer

import core.EventStream
import functions.ValueConsumer
import java.util.concurrent.atomic.AtomicReference

/**
 * Hands each value of a stream to [nextConsumer], its error to [errorConsumer] and its end to
 * [onEnd]; disposing it stops the stream. A failing [nextConsumer] stops the stream and its error
 * goes to [errorConsumer].
 */
class CallbackObserver @JvmOverloads constructor(
    private val nextConsumer: ValueConsumer,
    private val errorConsumer: ValueConsumer,
    private val onEnd: Runnable? = null,
) : EventStream.Observer<Any?>, EventStream.Disposable {

    private val upstream = AtomicReference<EventStream.Disposable?>()
    @Volatile private var done = false

    override fun onSubscribe(disposable: EventStream.Disposable) {
        if (!upstream.compareAndSet(null, disposable) || done) disposable.dispose()
    }

    override fun onNext(value: Any?) {
        if (done) return
        try {
            nextConsumer.accept(value)
        } catch (t: Throwable) {
            upstream.get()?.dispose()
            onError(t)
        }
    }

    override fun onError(error: Throwable) {
        if (done) return
        done = true
        errorConsumer.accept(error)
    }

    override fun onComplete() {
        if (done) return
        done = true
        onEnd?.run()
    }

    override fun dispose() {
        done = true
        upstream.get()?.dispose()
    }

    override fun isDisposed(): Boolean = done
}
