package http

import chain.Chain

/** Sees each call on its way: may change the request, retry, or answer from elsewhere. */
interface Interceptor {
    fun execute(chain: Chain): Response
}
