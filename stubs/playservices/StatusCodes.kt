// Stand-in for Play services' connection result names (Google sign-in is not available here).
package playservices

object StatusCodes {
    @JvmStatic
    fun getErrorString(code: Int): String = when (code) {
        0 -> "SUCCESS"
        1 -> "SERVICE_MISSING"
        2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
        3 -> "SERVICE_DISABLED"
        9 -> "SERVICE_INVALID"
        18 -> "SERVICE_UPDATING"
        19 -> "SERVICE_MISSING_PERMISSION"
        else -> "UNKNOWN_ERROR_CODE($code)"
    }
}
