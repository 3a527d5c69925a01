// Stand-in for the Facebook SDK's CallbackManagerImpl (Facebook sign-in is not available here):
// routes activity results by request code to the registered callbacks.
package app.fblogin

import android.content.Intent

class CallbackManager {
    /** A receiver of one request code's activity results. */
    fun interface Callback {
        fun onActivityResult(resultCode: Int, data: Intent?): Boolean
    }

    /** The callbacks of this manager, by request code. */
    val callbacks: MutableMap<Int, Callback> = HashMap()

    companion object {
        /** Guards staticCallbacks. */
        @JvmField
        val lock = Any()

        /** Callbacks that outlive any one manager, by request code. */
        @JvmField
        val staticCallbacks: MutableMap<Int, Callback> = HashMap()
    }
}
