// Stand-in for Google Sign-In's API descriptors (Google sign-in is not available here).
package signin

object SignInApis {
    /** The Google sign-in API, by name. */
    class Api(@JvmField val name: String)

    @JvmField
    val googleSignIn = Api("Auth.GOOGLE_SIGN_IN_API")
}
