package app.callback

/** A permission request's answer for the permissions it got (EntranceEffectPlayer.dispatchPermissionResult). */
fun interface GrantedCallback {
    fun invoke(granted: List<*>)
}
