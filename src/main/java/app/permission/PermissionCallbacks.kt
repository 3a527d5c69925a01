package app.permission

/**
 * The callbacks of one permission request: [onGranted] (an app.callback.GrantedCallback) and
 * [onDenied] (an app.callback.DeniedCallback); EntranceEffectPlayer hands the result to them once.
 */
class PermissionCallbacks(@JvmField var onGranted: Any?, @JvmField var onDenied: Any?)
