// Stand-in for the Facebook SDK's login internals (Facebook sign-in is not available here):
// a sign-in that failed.
package app.auth.error

open class AuthException(message: String?) : RuntimeException(message)
