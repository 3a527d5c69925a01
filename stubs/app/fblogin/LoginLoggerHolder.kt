// Stand-in for the Facebook SDK's LoginLogger (Facebook sign-in is not available here): the
// events go to the Android log.
package app.fblogin

import android.content.Context
import android.os.Bundle
import android.util.Log

class LoginLogger(val facebookVersion: String?) {
    val eventLogger = EventLogger()

    class EventLogger {
        fun logEvent(name: String, parameters: Bundle?) {
            Log.i("LoginLogger", "$name $parameters")
        }
    }
}

object LoginLoggerHolder {
    private var logger: LoginLogger? = null

    /** The logger of the login screens; one per process. */
    @JvmStatic
    fun getLogger(context: Context?): LoginLogger? {
        if (context == null) return null
        return logger ?: LoginLogger(null).also { logger = it }
    }

    /** The parameters every login event carries: the attempt's auth id and a timestamp. */
    @JvmStatic
    fun newAuthBundle(authId: String): Bundle = Bundle().apply {
        putLong("1_timestamp_ms", System.currentTimeMillis())
        putString("0_auth_logger_id", authId)
        putString("3_method", "")
        putString("2_result", "")
        putString("5_error_message", "")
        putString("4_error_code", "")
        putString("6_extras", "")
    }
}
