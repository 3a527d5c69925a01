// Stand-in for the Facebook SDK's login internals (Facebook sign-in is not available here):
// the sign-in server answered with an error.
package app.auth.error

class AuthServiceException(@JvmField val requestError: RequestError, message: String?) : AuthException(message) {
    /** The server's error: its type, message and code. */
    class RequestError(@JvmField val errorType: String?, private val message: String?, @JvmField val errorCode: Int) {
        fun errorMessage(): String? = message
    }
}
