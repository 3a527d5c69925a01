package app.credentials

/**
 * Exception whose type is 'androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/'
 * followed by the type of the given DOM error.
 */
class CreatePublicKeyCredentialDomException(domError: androidx.credentials.exceptions.domerrors.DomError, message: String) : w0.c_2(message, TYPE_PREFIX + domError.type) {

    /**
     * The type is TYPE_PREFIX with domError.type appended directly after its trailing slash.
     */
    init {
        require((TYPE_PREFIX + domError.type).isNotEmpty()) { "type must not be empty" }
    }

    private companion object {
        const val TYPE_PREFIX = "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/"
    }
}
