/*
 * Intercepts a request chain and returns the response only when the cache strategy's mode is 1; in
 * every other mode execute ends by throwing, in most cases a ClassCastException.
 */
package retrypolicy

import chain.Chain
import http.Interceptor
import http.Response
import app.vap.LazyFactory
import strategy.CacheStrategy

class RetryInterceptor(@JvmField val cacheStrategy: CacheStrategy) : Interceptor {
    @JvmField
    val lazyValue = LazyFactory.create { Any() }

    override fun execute(chain: Chain): Response {
        val request = chain.request
        // Modes 2 and 4 fail before chain.proceed is called.
        if (isMode(2, 4)) {
            lazyValue.value
            throw ClassCastException()
        }
        try {
            val response = chain.proceed(request)
            // This throw lands in the catch below, which rethrows it unless the mode is 5, in
            // which case a new ClassCastException is thrown instead.
            if (!isMode(1)) {
                lazyValue.value
                throw ClassCastException()
            }
            return response
        } catch (e: Throwable) {
            if (!isMode(5)) {
                throw e
            }
            lazyValue.value
            throw ClassCastException()
        }
    }

    /** Whether the mode of [cacheStrategy] is one of [modes]. */
    fun isMode(vararg modes: Int): Boolean {
        val mode = cacheStrategy.mode
        for (candidate in modes) {
            if (candidate == mode) {
                return true
            }
        }
        return false
    }

}
