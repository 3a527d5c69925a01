package w0;

import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialException;

/**
 * The library's public-key credential creation failure under the compiled name its subclass
 * (app.credentials.CreatePublicKeyCredentialDomException) extends: built from (message, type).
 */
public class c_2 extends CreatePublicKeyCredentialException {
    public c_2(String message, String type) {
        super(type, message);
    }
}
