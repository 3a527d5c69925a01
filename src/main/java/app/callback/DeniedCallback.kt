package app.callback

/**
 * A permission request's answer for the permissions it did not get: whether some were denied for
 * good, those, and all the denied ones (EntranceEffectPlayer.dispatchPermissionResult).
 */
fun interface DeniedCallback {
    fun onResult(hasDeniedForever: Boolean, deniedForever: List<*>, denied: List<*>)
}
