/*
 * Holds one shared A_2 constant, built once at class load from a ClientBuilder, an IdGenerator and
 * the label "Auth.GOOGLE_SIGN_IN_API".
 */
package auth;

import client.ClientBuilder;
import com.google.android.gms.internal.measurement.A_2;
import support.IdGenerator;

public abstract class GoogleAuth {
    public static final A_2 GOOGLE_SIGN_IN_API;

    static {
        IdGenerator idGenerator = new IdGenerator(21);
        ClientBuilder clientBuilder = new ClientBuilder(8);
        GOOGLE_SIGN_IN_API = new A_2("Auth.GOOGLE_SIGN_IN_API", clientBuilder, idGenerator);
    }
}
