// Stand-in for Google Sign-In's GoogleSignInOptions (Google sign-in is not available here): what a
// sign-in asks for. The members carry the short names the app's sign-in helper reads: k the default
// options, b the scopes, c the account, g the server client id, h the hosted domain, i the
// extensions (g(list) keys them by type), j the log session id; l, m, n, o and p are the profile,
// email, openid, games and games-lite scopes.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope l = new Scope("profile");
    public static final Scope m = new Scope("email");
    public static final Scope n = new Scope("openid");
    public static final Scope o = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope p = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions k;

    static {
        ArrayList<Scope> scopes = new ArrayList<>();
        scopes.add(n);
        scopes.add(l);
        k = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null, new HashMap<>(), null);
    }

    public final int a;
    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final String g;
    public final String h;
    public final ArrayList<Object> i;
    public final String j;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        this.a = version;
        this.b = new ArrayList<>(scopes);
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.g = serverClientId;
        this.h = hostedDomain;
        this.i = new ArrayList<>(extensions == null ? new ArrayList<>() : extensions.values());
        this.j = logSessionId;
    }

    /** The extensions keyed by their position (the stand-in's extensions carry no type of their own). */
    public static Map<Integer, Object> g(Collection<?> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            int index = 0;
            for (Object extension : extensions) {
                map.put(index++, extension);
            }
        }
        return map;
    }

    public List<Scope> getScopes() {
        return b;
    }

    public String getServerClientId() {
        return g;
    }

    public boolean isIdTokenRequested() {
        return d;
    }
}
