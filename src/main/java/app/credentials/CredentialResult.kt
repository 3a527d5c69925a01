package app.credentials

/** The result of a credential request: the credential the user chose. */
typealias CredentialResult = androidx.credentials.GetCredentialResponse
