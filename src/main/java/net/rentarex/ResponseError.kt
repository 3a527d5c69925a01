package net.rentarex

import java.io.IOException

/** A request that reached the server but was answered with a code other than 200 (or a body that could not be read). */
class ResponseError(@JvmField val code: Int, message: String) : IOException(message)
