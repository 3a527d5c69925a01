package app.crypto

import java.security.MessageDigest

/** How a password travels to the server: as the lowercase hex MD5 of its UTF-8 bytes. */
object PasswordHasher {
    @JvmStatic
    fun hash(password: String): String =
        MessageDigest.getInstance("MD5").digest(password.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** The same hash, under the name the reset request uses. */
    @JvmStatic
    fun encode(password: String): String = hash(password)
}
