package com.bumptech.glide

import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/** Helpers for OkHttp response bodies (network.ResponseConverters reads answers through them). */
object ResponseBodies {
    /** The body of [response]; a response without one fails. */
    @JvmStatic
    @Throws(IOException::class)
    fun bodyOf(response: Response): ResponseBody = response.body ?: throw IOException("response has no body: $response")

    /** A copy of [body] read whole into memory, so that [body] can be closed. */
    @JvmStatic
    @Throws(IOException::class)
    fun buffer(body: ResponseBody): ResponseBody = body.source().readByteString().toResponseBody(body.contentType())
}
