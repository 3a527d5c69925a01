package app.credential

/** A sign-in request: the credential options that may answer it. */
class CredentialRequest(val credentialOptions: List<CredentialOptionBase>)
