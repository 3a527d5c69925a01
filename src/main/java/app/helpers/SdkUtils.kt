package app.helpers

import android.util.Base64
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.facebook.FacebookException
import java.security.MessageDigest

/** Helpers of the sign-in screens: PKCE values for Facebook login and window insets. */
object SdkUtils {
    /** The authentication token of the last Facebook login; cleared on logout. */
    @Volatile
    var currentAuthenticationToken: Any? = null
        private set

    @JvmStatic
    fun setCurrentAuthenticationToken(token: Any?) {
        currentAuthenticationToken = token
    }

    /** A PKCE code verifier: 43 to 128 characters from A-Z, a-z, 0-9 and "-._~". */
    @JvmStatic
    fun isValidCodeVerifier(verifier: String?): Boolean =
        verifier != null && verifier.length in 43..128 && Regex("^[-._~A-Za-z0-9]+$").matches(verifier)

    /** The S256 challenge of a verifier: base64url of its SHA-256, without padding. */
    @JvmStatic
    fun generateCodeChallenge(verifier: String): String {
        if (!isValidCodeVerifier(verifier)) throw FacebookException("Invalid Code Verifier.")
        return try {
            val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
            Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: Exception) {
            throw FacebookException(e.message)
        }
    }

    /**
     * Pads the fragment's view by the system bars so its content stays clear of them; with
     * bottomToo false only the top is padded.
     */
    @JvmStatic
    fun setupWindowInsets(fragment: Fragment, bottomToo: Boolean) {
        val view = fragment.view ?: return
        val start = view.paddingTop
        val startBottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, start + bars.top, v.paddingRight, if (bottomToo) startBottom + bars.bottom else startBottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
