package core

import scheduler.MainScheduler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A stream of values handed to one observer at a time: the room's timers (an interval range) and
 * the hand-over of their values to the main thread.
 */
abstract class EventStream<T> {

    /** Receives a stream's values, then its end or its error. */
    interface Observer<T> {
        fun onSubscribe(disposable: Disposable)
        fun onNext(value: T)
        fun onError(error: Throwable)
        fun onComplete()
    }

    /** Stops a running subscription. */
    interface Disposable {
        fun dispose()
        fun isDisposed(): Boolean
    }

    /** Starts the stream for [observer]. */
    abstract fun subscribeActual(observer: Observer<in T>)

    /** The same stream, its values and end handed to [observer] on [scheduler]'s thread. */
    fun observeOn(scheduler: MainScheduler): EventStream<T> {
        val source = this
        return object : EventStream<T>() {
            override fun subscribeActual(observer: Observer<in T>) {
                source.subscribeActual(object : Observer<T> {
                    override fun onSubscribe(disposable: Disposable) = observer.onSubscribe(disposable)
                    override fun onNext(value: T) = scheduler.schedule { observer.onNext(value) }
                    override fun onError(error: Throwable) = scheduler.schedule { observer.onError(error) }
                    override fun onComplete() = scheduler.schedule { observer.onComplete() }
                })
            }
        }
    }

    companion object {
        private val timers: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "event-stream").apply { isDaemon = true }
        }

        /**
         * [count] values from [start] up, one each [period] of [unit] (the first at once), then
         * the end.
         */
        @JvmStatic
        fun intervalRange(start: Long, count: Long, period: Long, unit: TimeUnit): EventStream<Long> =
            object : EventStream<Long>() {
                override fun subscribeActual(observer: Observer<in Long>) {
                    val disposed = AtomicBoolean(false)
                    var future: ScheduledFuture<*>? = null
                    val disposable = object : Disposable {
                        override fun dispose() {
                            if (disposed.compareAndSet(false, true)) future?.cancel(false)
                        }
                        override fun isDisposed(): Boolean = disposed.get()
                    }
                    observer.onSubscribe(disposable)
                    if (count <= 0L) {
                        observer.onComplete()
                        return
                    }
                    var next = start
                    val end = start + count
                    future = timers.scheduleAtFixedRate({
                        if (disposed.get()) return@scheduleAtFixedRate
                        observer.onNext(next)
                        next++
                        if (next >= end) {
                            disposable.dispose()
                            observer.onComplete()
                        }
                    }, 0L, period, unit)
                    if (disposed.get()) future?.cancel(false)
                }
            }
    }
}
