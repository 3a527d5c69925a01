// Stand-in for the Facebook SDK's LoginManager (Facebook sign-in is not available here): it keeps
// the login preferences and logs finished attempts; no attempt ever succeeds.
package app.fblogin

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.fbcore.FbSdk

class FacebookManager private constructor() {
    val prefs: SharedPreferences =
        FbSdk.getApplicationContext().getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE)

    companion object {
        const val TAG = "LoginManager"

        @Volatile
        private var instance: FacebookManager? = null

        @JvmStatic
        fun getInstance(): FacebookManager =
            instance ?: synchronized(this) { instance ?: FacebookManager().also { instance = it } }

        /** Logs the end of a login attempt: its result code (3 = error) and the error if any. */
        @JvmStatic
        fun logCompleteLogin(
            context: Context?,
            resultCode: Int,
            loggingExtras: Map<String, String>?,
            error: Exception?,
            wasLoginActivityTried: Boolean,
            request: LoginRequest?
        ) {
            Log.w(TAG, "login finished: code=$resultCode auth=${request?.authId} error=${error?.message}")
        }
    }
}
