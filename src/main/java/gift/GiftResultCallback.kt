package gift

/** Takes a gift request's result: code, data and message. */
interface GiftResultCallback {
    fun onResult(code: Int, data: Any?, message: String)
}
