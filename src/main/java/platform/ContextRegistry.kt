package platform

import android.content.Context

/** The application context for platform helpers that are not handed one. */
object ContextRegistry {
    @JvmStatic
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun attach(context: Context?) {
        if (context != null) this.context = context.applicationContext ?: context
    }
}
