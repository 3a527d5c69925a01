// Stand-in for Google Sign-In's stored sign-in (Google sign-in is not available here): the account
// of the last sign-in, kept in memory; none is stored by itself.
package signin

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class SignInStore private constructor() {
    /** The signed-in account, or null; read and written while holding this store's lock. */
    @get:Synchronized
    @set:Synchronized
    var account: GoogleSignInAccount? = null

    companion object {
        private val instance = SignInStore()

        @JvmStatic
        fun getInstance(context: Context): SignInStore = instance
    }
}
