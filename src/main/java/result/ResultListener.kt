package result

/** Takes a request's result: code, data and message. */
fun interface ResultListener {
    fun onResult(code: Int, data: Any?, message: String)
}
