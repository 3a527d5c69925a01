package parsing;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;
import androidx.credentials.internal.FrameworkClassParsingException;

/**
 * Reads a public-key credential DOM error type ("...DOM_EXCEPTION/" and the DOM error's type)
 * through the credentials library; a type it does not know throws MismatchException.
 */
public final class DomExceptionParser {
    private DomExceptionParser() {
    }

    public static GetCredentialException createFrom(String type, String message) throws MismatchException {
        try {
            return GetPublicKeyCredentialDomException.createFrom(type, message);
        } catch (Exception e) {
            if (e instanceof FrameworkClassParsingException) {
                throw new MismatchException();
            }
            throw e;
        }
    }
}
