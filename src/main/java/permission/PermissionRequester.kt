package permission

import app.screen.ListScreen

/**
 * Asks for permissions from the activity on top (see [ListScreen.requestPermissions]): [onGranted]
 * runs when all are granted, [onDenied] when some are missing and were asked for.
 */
object PermissionRequester {
    @JvmStatic
    fun request(permissions: Array<String>, onGranted: Any?, onDenied: Any?) {
        if (permissions.isEmpty()) return
        ListScreen.requestPermissions(permissions, onGranted, onDenied)
    }
}
