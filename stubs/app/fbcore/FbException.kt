// Stand-in for the Facebook SDK's FacebookException (Facebook sign-in is not available here).
package app.fbcore

class FbException(message: String?) : RuntimeException(message)
