package media

import android.content.Context

/** The application context, for the media code. */
class ContextStore {
    @Volatile
    var appContext: Context? = null

    companion object {
        @JvmField
        val instance = ContextStore()
    }
}
