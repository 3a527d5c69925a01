/*
 * Hostname verifier that returns whatever the platform's default HTTPS hostname verifier decides
 * for the given host and session.
 */
package app.network;

import params.ParamMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        ParamMap paramMap = HttpManager.commonParams;
        // The default is looked up on each call, so a later
        // HttpsURLConnection.setDefaultHostnameVerifier takes effect here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}
