package app.crypto

/**
 * How a password travels to the server. /user/setPwd (SetPasswordClickListener) sends the password
 * as typed, so sign-in (hash) and reset (encode) carry it in that same form: no digest is applied.
 */
object PasswordHasher {
    @JvmStatic
    fun hash(password: String): String = password

    /** The same form, under the name the reset request uses. */
    @JvmStatic
    fun encode(password: String): String = hash(password)
}
