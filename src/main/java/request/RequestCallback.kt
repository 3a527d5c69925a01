package request

/** Takes a request's result: code, data and message. */
interface RequestCallback {
    fun onResult(code: Int, data: Any?, message: String)
}
