package app.measurement

/** The argument an ad load request is made with, and the listener told of its outcome. */
open class RequestParams(@JvmField val argument: Any?, @JvmField val listener: Any?)
