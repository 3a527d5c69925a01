package net.rentarex

import app.transfer.OnTransferProgressListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A call with its upload progress: subscribing subscribes [upstream] (an HttpCallHandler), whose
 * progress (ue.h_2 values: bytes sent, total) goes to [consumer] on [scheduler]; its values and end
 * go to the observer.
 */
class EggRankDialog(private val upstream: Observable<Any>, private val scheduler: Scheduler, private val consumer: Qc.b_2<Any?>) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) {
        upstream.subscribe(ProgressObserver(observer))
    }

    private inner class ProgressObserver(private val downstream: Observer<in Any>) : Observer<Any>, OnTransferProgressListener {
        override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

        override fun onNext(t: Any) = downstream.onNext(t)

        override fun onError(e: Throwable) = downstream.onError(e)

        override fun onComplete() = downstream.onComplete()

        override fun onProgress(bytesTransferred: Long, totalBytes: Long, bytesPerSecond: Long) {
            scheduler.scheduleDirect { consumer.accept(ue.h_2(bytesTransferred, totalBytes)) }
        }
    }
}
