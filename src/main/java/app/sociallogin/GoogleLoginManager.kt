// Stand-in for Google sign-in through the Credential Manager (Google sign-in is not available
// here): every request ends with a failure result, so no sign-in succeeds by itself.
package app.sociallogin

import android.app.Activity
import app.auth.ServerAuthRequest
import app.client.CredentialClient
import app.credential.CredentialRequest
import com.pridera.login.entity.LoginResultEntity

object GoogleLoginManager {
    /** The client of the login screen; null when it could not be made or the screen is gone. */
    @JvmStatic
    var credentialClient: CredentialClient? = null

    /** The ID-token option of a Google sign-in request, for the app's server client id. */
    @JvmStatic
    val credentialOption: ServerAuthRequest
        get() = ServerAuthRequest(config.AuthConfig.clientId, config.AuthConfig.nonce)

    /** Prepares the client ahead of a sign-in; there is nothing to prepare here. */
    suspend fun warmUp() {
    }

    /** Asks for a Google credential; the answer here is always a failure (code -1). */
    suspend fun requestCredential(activity: Activity, request: CredentialRequest, callback: (LoginResultEntity) -> Unit) {
        callback(LoginResultEntity(-1, "Google sign-in is not available", 3))
    }
}
