package probehttp

import java.net.URL

/** Told the outcome of a network probe's HTTP request. */
interface ProbeHttpListener {
    fun onResponse(responseCode: Int, body: ByteArray?)

    fun onResponseWithUrl(responseCode: Int, url: URL?, body: ByteArray?)

    fun onException(t: Throwable?)
}
