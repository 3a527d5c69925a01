// Stand-in for the Facebook SDK's FacebookSdk (Facebook sign-in is not available here): the
// application context and the app id that the app's resources give.
package app.fbcore

import android.app.Application
import android.content.Context

object FbSdk {
    @JvmStatic
    fun getApplicationContext(): Context = currentApplication()

    private val sdkExecutor: java.util.concurrent.Executor by lazy { java.util.concurrent.Executors.newCachedThreadPool() }

    /** The executor the SDK's background work runs on. */
    @JvmStatic
    fun getExecutor(): java.util.concurrent.Executor = sdkExecutor

    /** The running application, as the platform's ActivityThread knows it. */
    private fun currentApplication(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    /** The Facebook app id from the string resource facebook_app_id; empty when there is none. */
    @JvmStatic
    fun getApplicationId(): String {
        val context = getApplicationContext()
        val id = context.resources.getIdentifier("facebook_app_id", "string", context.packageName)
        return if (id != 0) context.getString(id) else ""
    }
}
