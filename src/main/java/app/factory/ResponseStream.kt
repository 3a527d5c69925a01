package app.factory

import app.banner.BannerItemBinding
import java.io.Closeable

/**
 * A request's answer bound to a lifecycle, handed to its callbacks as a [ResponseNoData]: the data
 * of a success as (200, data, ""); a failure goes to onError.
 */
class ResponseStream(private val source: BannerItemBinding) {
    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(onNext: (ResponseNoData<T>) -> Unit, onError: (Throwable) -> Unit): Closeable =
        source.subscribe({ value: Any? -> onNext(ResponseNoData(200, value as T?, "")) }, onError)
}
