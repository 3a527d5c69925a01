package sdk

import android.app.Application
import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * What the social SDK code asks about the app: its context, the executor for its background work,
 * its app id and the domain (a setting) its requests go to.
 */
object AppInfo {
    private val defaultExecutor: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    @Volatile
    var customExecutor: Executor? = null

    /** The SDK's domain; "facebook.com" unless set. */
    @JvmStatic
    @Volatile
    var sdkDomain: String = "facebook.com"

    @JvmStatic
    fun getApplicationContext(): Context {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        return app.applicationContext
    }

    @JvmStatic
    fun getExecutor(): Executor = customExecutor ?: defaultExecutor

    /** The app id: the application's package name. */
    @JvmStatic
    fun getAppId(): String = getApplicationContext().packageName

    @JvmStatic
    fun domain(): String = sdkDomain

    @JvmStatic
    fun getApiBaseUrl(): String = "https://graph.$sdkDomain"
}
