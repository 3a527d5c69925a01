/*
 * Credential option that carries a server client ID and a nonce, and always marks an ID token as
 * requested.
 */
package app.auth;

import app.config.ConfigHolder;

import app.collections.VisitorAdapterFactory;

import app.credential.CredentialOptionBase;

public final class ServerAuthRequest extends CredentialOptionBase {

    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String nonce;

    public ServerAuthRequest(String serverClientId, String nonce) {
        // Both bundles given to the base class are built from the same two values before the check
        // below runs.
        super(ConfigHolder.toBundle(serverClientId, nonce), ConfigHolder.toBundle(serverClientId, nonce), VisitorAdapterFactory.DEFAULT);
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.idTokenRequested = true;
        // An empty client ID throws IllegalArgumentException once construction has reached this
        // point.
        if (serverClientId.length() <= 0) {
            throw new IllegalArgumentException("serverClientId should not be empty");
        }
    }

}
