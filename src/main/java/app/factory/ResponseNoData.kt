package app.factory

/** A request's answer as its callbacks read it: the code (200 on success), the data and the message. */
data class ResponseNoData<T>(val code: Int, val data: T?, val msg: String)

/** The same answer, under the name the requests with data use. */
typealias ResponseData<T> = ResponseNoData<T>
