// Stand-in for Google Sign-In's GoogleSignIn.getSignedInAccountFromIntent (Google sign-in is not
// available here): the returning sign-in screen never carries an account, so the result is
// SIGN_IN_CANCELLED (12501).
package app.ext

import android.content.Intent
import app.gmsapi.GoogleApiException
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status

class SignInTaskResult(private val account: GoogleSignInAccount?, private val status: Status) {
    /** The signed-in account, or the failure as a GoogleApiException. */
    fun getResultOrThrow(): GoogleSignInAccount? {
        if (account == null) throw GoogleApiException(status)
        return account
    }
}

fun googleSignInResult(data: Intent?): SignInTaskResult =
    SignInTaskResult(null, Status(12501, "Sign in action cancelled"))
