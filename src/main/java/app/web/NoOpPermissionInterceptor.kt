/*
 * Returns false for every url, permission list and action, so no permission request is
 * intercepted.
 */
package app.web

import com.just.agentweb.PermissionInterceptor

class NoOpPermissionInterceptor : PermissionInterceptor {
    override fun intercept(
        url: String,
        permissions: Array<out String>?,
        action: String,
    ): Boolean = false
}
