package registry

import android.content.Context
import crash.CrashReporter
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's service registry (the role FirebaseApp plays): made once from the application, it
 * hands out the components registered for it, such as the crash reporter.
 */
class AppRegistry private constructor(val applicationContext: Context) {
    @Volatile
    private var deleted = false
    private val components = ConcurrentHashMap<Class<*>, Any>()

    init {
        components[CrashReporter::class.java] = CrashReporter(applicationContext)
    }

    fun checkNotDeleted() {
        check(!deleted) { "AppRegistry was deleted" }
    }

    /** The component registered under [type], or null. */
    fun get(type: Class<*>): Any? {
        checkNotDeleted()
        return components[type]
    }

    fun delete() {
        deleted = true
    }

    companion object {
        @Volatile
        private var instance: AppRegistry? = null

        @JvmStatic
        @Synchronized
        fun initialize(context: Context): AppRegistry =
            instance ?: AppRegistry(context.applicationContext ?: context).also { instance = it }

        @JvmStatic
        fun getInstance(): AppRegistry =
            instance ?: throw IllegalStateException("Default AppRegistry is not initialized in this process.")
    }
}
