// Stand-in for Google Sign-In's sign-in intents (Google sign-in is not available here): the intent
// names Play services' sign-in screen, which this machine does not have.
package signin

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

object SignInIntents {
    class Logger(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }
    }

    @JvmField
    val logger = Logger("SignInIntents")

    /** The intent of the sign-in screen, carrying the server client id that [options] asks a token for. */
    @JvmStatic
    fun create(context: Context, options: GoogleSignInOptions): Intent =
        Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
            .setPackage("com.google.android.gms")
            .putExtra("serverClientId", options.g)
            .putExtra("callingPackage", context.packageName)
}
